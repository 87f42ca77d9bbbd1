/*
 * Base view that adds one call to display its information.
 */
package appointment.mvp;

import app.schedule.dialog.BaseView;

public interface InfoView extends BaseView {

    void showInfo();

}
