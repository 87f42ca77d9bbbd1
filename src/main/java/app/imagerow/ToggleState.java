/*
 * Wraps one enabled flag fixed at construction, with no accessor.
 */
package app.imagerow;

public final class ToggleState {
    private final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
