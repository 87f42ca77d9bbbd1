/*
 * View contract for lookups over ProfileBase items: shows the formatted value, a message, or
 * empty, cleared or hidden states.
 */
package app.presenter5;

import app.booking3.ProfileBase;
import app.schedule.dialog.DataView;

public interface LookupView<T extends ProfileBase> extends DataView<T> {
    void clearLookup();

    void showEmptyLookup();

    void showValue(String formatted);

    void hideLookup();

    void showMessage(String message);
}
