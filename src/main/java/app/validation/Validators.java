package app.validation;

import android.util.Patterns;

import app.fields.FieldAction.FieldType;
import app.validation2.PairEqualityRule;

/**
 * The validator each form field type is checked with: the recipient spinner needs a recipient
 * with an id, text fields must not be blank, a confirmation must equal the entry it confirms,
 * e-mail addresses and phone numbers must match the platform's patterns, the terms-of-use box
 * must be ticked, and any other field must be set.
 */
public final class Validators {

    private Validators() {
    }

    public static Validator forType(FieldType type) {
        Validator registered = ValidationRegistry.find(type);
        if (registered != null) {
            return registered;
        }
        switch (type) {
            case RECIPIENT_SPINNER:
                return new StripeObjectValidator();
            case EMAIL:
                return new RegexValidator(Patterns.EMAIL_ADDRESS.pattern());
            case HOME_PHONE:
            case MOBILE_PHONE:
            case CUSTOM_PHONE:
                return new RegexValidator(Patterns.PHONE.pattern());
            case TERMS_OF_USE:
                return new BooleanValidator();
            case CONFIRM_PASSWORD:
                return new PairEqualityRule();
            case STREET:
            case TOWN:
            case POSTCODE:
            case LOGIN:
            case OLD_PASSWORD:
            case NEW_PASSWORD:
            case PASSWORD_LOGIN:
            case SECURITY_CODE:
            case FIRST_NAME:
            case LAST_NAME:
            case HOUSE_NUMBER:
            case MESSAGE_SUBJECT:
            case MESSAGE_BODY:
            case LINKAGE_KEY:
            case ACCOUNT_ID:
            case CHI_NUMBER:
            case ODS_CODE:
            case BOOKING_REASON:
                return new NonEmptyStringValidator();
            default:
                return new NullCheckValidator();
        }
    }
}
