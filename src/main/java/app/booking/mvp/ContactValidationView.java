package app.booking.mvp;

import app.appointment.BookingConfirmation;
import payment.SavedPaymentSource;
import app.schedule.dialog.DataView;

/**
 * Contract for contact entry screens. validateEmail and validateMobile drive the email states;
 * validateHomePhone drives enableContinue and setSubmitEnabled.
 */
public interface ContactValidationView extends DataView<BookingConfirmation> {
    void clearFields();

    void enableContinue();

    void hideContinue();

    void hideEmailError();

    void hideLoading();

    void hideMobileError();

    void hideRetry();

    void hideTerms();

    void setSubmitEnabled(boolean enabled);

    void showAddressLine(String clientSecretKey, String stripeId);

    void showContactDetails(SavedPaymentSource savedPaymentSource);

    void showEmailError();

    void showEmailRequired();

    void showEmailSent();

    void showEmailVerified();

    void showEmpty();

    void showErrorMessage(String message);

    void showInvalidInput();

    void showLoading();

    void showMobileVerified();

    void showPhoneDetails(SavedPaymentSource savedPaymentSource);

    void showRetry();

    void showSuccess();

    void showTerms();

    /** The booking reason holds characters that are not allowed (listed in the argument). */
    default void showInvalidCharacters(String characters) {
    }

    /** The booking reason is required, or its error is cleared when it is not. */
    default void showReasonRequired() {
    }
}
