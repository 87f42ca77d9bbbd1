/*
 * Nested view type carrying TextResult data, with no extra methods.
 */
package appointment.mvp;

import app.contact.TextResult;
import app.study.presenter.NestedView;

public interface AppointmentListView extends NestedView<TextResult> {

}
