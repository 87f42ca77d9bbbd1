/*
 * Nested presenter type bound to AppointmentListView, adding no members of its own.
 */
package appointment.mvp;

import app.study.presenter.NestedPresenter;

public abstract class AppointmentBasePresenter extends NestedPresenter<AppointmentListView> {

}
