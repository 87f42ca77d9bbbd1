/*
 * Keeps selected and expanded flags from the constructor; no method here reads or changes them.
 */
package app.imagerow;

public final class SelectionState {
    private boolean selected;
    private boolean expanded;

    public SelectionState(boolean selected, boolean expanded) {
        this.selected = selected;
        this.expanded = expanded;
    }
}
