/*
 * List data view whose data is a list of PaymentSummary.
 */
package appointment.mvp;

import app.contact.PaymentSummary;
import dialog.ListDataView;
import java.util.List;

public interface PracticeListView extends ListDataView<List<PaymentSummary>> {

}
