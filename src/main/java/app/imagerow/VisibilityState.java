/*
 * Wraps one visible flag fixed at construction, with no accessor.
 */
package app.imagerow;

public final class VisibilityState {
    private final boolean visible;

    public VisibilityState(boolean visible) {
        this.visible = visible;
    }
}
