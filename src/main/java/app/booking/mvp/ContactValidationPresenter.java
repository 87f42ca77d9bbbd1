/*
 * Abstract presenter for a contact form. Subclasses implement the view-facing actions, while the
 * final methods turn Validators results per field type into view calls. validateEmail hands its
 * outcome to validateMobile as emailValid, and that chain is the only place here that reaches the
 * abstract sendVerification. validateHomePhone works separately and only changes whether the form
 * can continue or submit.
 */
package app.booking.mvp;

import android.text.TextUtils;

import app.articles.RxBus;
import app.fields.FieldAction.FieldType;
import app.fields.FieldValidator;
import app.fields.ValueState;
import app.model4.RequirementLevel;
import payment.SavedPaymentSource;
import app.presenter2.MvpPresenter;
import app.validation.Validator;
import app.validation.Validator.ValidationResult;
import app.validation.Validators;

public abstract class ContactValidationPresenter extends MvpPresenter<ContactValidationView> {
    private final FieldValidator validator = new FieldValidator();

    public abstract void clearContact(SavedPaymentSource savedPaymentSource);

    public abstract void clearEmailError();

    public abstract void clearHomeError();

    public abstract void clearMobileError();

    public abstract void hideContactErrors();

    public abstract void sendVerification(String email, String mobile);

    public abstract void showAddress(RxBus rxBus, String route);

    public abstract void showContact(SavedPaymentSource savedPaymentSource, String reference);

    public abstract void showDetails(String reason, RequirementLevel requirementLevel);

    public abstract void showEmailError(String reference);

    public abstract void showHomeError(String reference);

    public abstract void showInvalidEmail(String reference);

    public abstract void showMobileError(String reference);

    public abstract void showPhone(String reference, SavedPaymentSource savedPaymentSource);

    /**
     * Goes on to the mobile check in every case except a null result or an email and mobile that
     * are both empty. In the both-empty case the view shows only that the email is required.
     */
    public final void validateEmail(String email, String mobile) {
        ValidationResult validationResult = Validators.forType(FieldType.EMAIL).validate(new ValueState(email, true));
        // Switching on a null enum throws NullPointerException, so a null result ends the method
        // with no view call.
        if (validationResult != null) {
            ContactValidationView view = getView();
            switch (validationResult) {
                case PASSED:
                    if (view != null) {
                        view.showEmailVerified();
                    }
                    validateMobile(mobile, email, true);
                    return;
                case FAILED:
                    if (view != null) {
                        view.showEmailSent();
                    }
                    validateMobile(mobile, email, false);
                    return;
                case EMPTY:
                    // An empty email counts as valid when a mobile exists. For example, email ""
                    // and a passing mobile reach sendVerification("", mobile).
                    if (!TextUtils.isEmpty(mobile)) {
                        validateMobile(mobile, email, true);
                        return;
                    } else if (view != null) {
                        view.showEmailRequired();
                        return;
                    }
                    return;
            }
        }
    }

    public final void validateMobile(String mobile, String email, boolean emailValid) {
        ValidationResult validationResult = Validators.forType(FieldType.MOBILE_PHONE).validate(new ValueState(mobile, true));
        if (validationResult != null) {
            switch (validationResult) {
                case PASSED:
                    // A passing mobile sends verification only when the email passed or was empty.
                    // Otherwise only the email-sent state is shown.
                    getView().hideMobileError();
                    if (emailValid) {
                        getView().showEmailVerified();
                        sendVerification(email, mobile);
                        return;
                    }
                    getView().showEmailSent();
                    return;
                case FAILED:
                    // A failing mobile never reaches sendVerification, and the email indicator
                    // follows emailValid.
                    getView().showMobileVerified();
                    if (!emailValid) {
                        getView().showEmailSent();
                        return;
                    } else {
                        getView().showEmailVerified();
                        return;
                    }
                case EMPTY:
                    // With no mobile, verification still goes out when emailValid is true. For
                    // example, a passing email and an empty mobile call sendVerification(email,
                    // mobile) with that empty mobile.
                    if (!TextUtils.isEmpty(email)) {
                        getView().hideMobileError();
                    }
                    if (emailValid) {
                        getView().showEmailVerified();
                        getView().hideMobileError();
                        sendVerification(email, mobile);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void validateHomePhone(String homePhone) {
        // Checks the number as a home phone first and, if that fails, tries it as a mobile number.
        Validator HOME_PHONE = Validators.forType(FieldType.HOME_PHONE);
        Validator MOBILE_PHONE = Validators.forType(FieldType.MOBILE_PHONE);
        ValueState valueState = new ValueState(homePhone, true);
        ValidationResult validationResult = HOME_PHONE.validate(valueState);
        if (validationResult != null) {
            ContactValidationView contactValidationView = getView();
            switch (validationResult) {
                case PASSED:
                    if (contactValidationView != null) {
                        contactValidationView.enableContinue();
                        return;
                    }
                    return;
                case FAILED:
                    // The same ValueState is reused. A mobile PASSED enables continue, FAILED
                    // disables submit, and EMPTY leaves the view as it is.
                    ValidationResult mobileResult = MOBILE_PHONE.validate(valueState);
                    if (mobileResult == ValidationResult.PASSED) {
                        if (contactValidationView != null) {
                            contactValidationView.enableContinue();
                            return;
                        }
                        return;
                    } else if (mobileResult == ValidationResult.FAILED) {
                        if (contactValidationView != null) {
                            contactValidationView.setSubmitEnabled(false);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case EMPTY:
                    // An empty home number enables submit rather than blocking it.
                    if (contactValidationView != null) {
                        contactValidationView.setSubmitEnabled(true);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
