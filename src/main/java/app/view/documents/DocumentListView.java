/*
 * DataView of LocationSchedule with extra calls for empty, list and busy states, name and title
 * text, enabling or disabling submit, and showing a schedule.
 */
package app.view.documents;

import app.messages3.LocationSchedule;
import app.schedule.dialog.DataView;

public interface DocumentListView extends DataView<LocationSchedule> {
    void showNone();
    void showList();
    void showBusy();
    void showName(final String finderName);
    void showTitle(final String name);
    void enableSubmit();
    void disableSubmit();
    void showSchedule(LocationSchedule schedules);
}
