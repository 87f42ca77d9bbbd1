package app.config;

/**
 * Contains the flag with <em>visible.</em>
 */
public final class VisibleFlag {

    private final boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }
}
