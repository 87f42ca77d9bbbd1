/*
 * View contract for a list of NamedOption choices, with shown, empty, hidden and cleared states
 * and a selection count.
 */
package app.presenter5;

import app.booking3.NamedOption;
import app.schedule.dialog.DataView;
import java.util.List;

public interface MultiSelectView extends DataView<List<NamedOption>> {
    void showOptions();

    void showEmptyOptions();

    void clearSelection();

    void showSelectionCount();

    void hideOptions();
}
