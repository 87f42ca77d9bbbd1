/*
 * View contract for a list of ClinicInfo with empty, loading, refresh and message states.
 */
package app.presenter5;

import app.booking3.ClinicInfo;
import app.schedule.dialog.DataView;
import java.util.List;

public interface TimelineView extends DataView<List<ClinicInfo>> {
    void showEmptyTimeline();

    void setLoading(boolean loading);

    void refreshTimeline();

    void showMessage(String message);
}
