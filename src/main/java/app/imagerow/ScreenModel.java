/*
 * Groups a screen's header, selection, toggle and visibility state. Only the header can be read
 * back, and toggle and visibility are final while the header and selection fields are not.
 */
package app.imagerow;

public final class ScreenModel {
    private BooleanPair header;
    private SelectionState selection;
    private final ToggleState toggle;
    private final VisibilityState visibility;

    public ScreenModel(BooleanPair header, SelectionState selection, ToggleState toggle, VisibilityState visibility) {
        this.header = header;
        this.selection = selection;
        this.toggle = toggle;
        this.visibility = visibility;
    }

    public final BooleanPair getHeader() {
        return this.header;
    }
}
