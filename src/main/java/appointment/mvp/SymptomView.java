/*
 * View for the symptom step, covering loading, messages and errors, a symptom error that may
 * animate, patient details, a continue toggle, and submitted, confirmed and success states.
 */
package appointment.mvp;

import app.contact.PaymentAccountState;
import app.schedule.dialog.BaseView;

public interface SymptomView extends BaseView {

    void showPasswordEmpty();

    void showError();

    void showMessage( String message );

    void hideLoading();

    void showLoading();

    void showAlternateSymptoms();

    void showPatient( PaymentAccountState patient );

    void showSymptomError( String message, boolean animate );

    void showSubmitted();

    void setContinueEnabled( boolean isEnabled );

    void showConfirmed();

    void showSuccess();
}
