package app.config;

/**
 * Contains the flag with <em>active.</em>
 */
public final class ActiveFlag {
    /**
     * Fixed at construction; there is no setter.
     */
    private final boolean active;

    public ActiveFlag(boolean active) {
        this.active = active;
    }

    /***
     * @return true if active else false.
     */
    public final boolean isActive() {
        return active;
    }
}
