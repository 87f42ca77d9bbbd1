/*
 * Immutable event holding a single boolean flag set at construction.
 */
package app.event;

public final class FlagEvent {
    private final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
