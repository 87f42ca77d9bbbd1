/*
 * View for the consent step that lists saved payment sources, shows a consent error, and sets the
 * checkbox and continue button.
 */
package appointment.mvp;

import app.schedule.dialog.BaseView;
import java.util.List;
import payment.SavedPaymentSource;

public interface ConsentView extends BaseView, app.schedule.dialog.LoadingView {

    void showOptions( List<SavedPaymentSource> paymentRecordList );

    void showConsentError();

    void setConsentChecked( boolean isChecked );

    void setContinueEnabled( boolean isEnabled );
}
