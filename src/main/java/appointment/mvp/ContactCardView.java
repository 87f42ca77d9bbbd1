/*
 * View for the contact card that shows a PaymentAccountState and separate email and phone errors,
 * and controls the save button's visibility and enabled state separately.
 */
package appointment.mvp;

import app.contact.PaymentAccountState;
import app.schedule.dialog.DataView;

public interface ContactCardView extends DataView<PaymentAccountState> {

    void setSaveVisible( boolean isVisible );

    void setSaveEnabled( boolean isEnabled );

    void showEmailError( String message );

    void showPhoneError( String message );

    void showLoading();

    void showSaved();

    void showAccountState(PaymentAccountState account);
}
