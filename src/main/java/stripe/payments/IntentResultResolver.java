/*
 * Works out an integer result code for a Stripe intent supplied by a subclass. A nonzero code
 * given to the constructor always wins. Otherwise a parser singleton's post-authorize outcome is
 * used, and failing that the intent's status and next action decide. Resolution calls getIntent
 * more than once, so a subclass should return the same intent each time.
 */
package stripe.payments;

import app.parcel.ParcelableItem;

import com.stripe.android.model.StripeIntent;

/**
 * A {@link ParcelableItem} class that helps you resolve result codes for PaymentIntents and
 * SetupIntents.
 *
 * @param <T> The data model type.
 */
public abstract class IntentResultResolver<T extends StripeIntent> implements ParcelableItem {

    private final int defaultCode;
    /**
     * Fetched once from the Companion's getInstance in the constructor, and asked for a code
     * before the status is read.
     */
    private com.stripe.android.model.LuxeNextActionRepository intentParser;

    public IntentResultResolver(int defaultCode) {
        this.defaultCode = defaultCode;
        intentParser = com.stripe.android.model.LuxeNextActionRepository.Companion.getInstance();
    }

    public abstract T getIntent();

    public abstract String getReturnUrl();

    /**
     * The result code: the one given on construction, or, when that is 0, the one
     * resolved from the intent.
     */
    public final int getResultCode() {
        return resolveCode(getIntent(), this.defaultCode);
    }

    private int resolveCode(T intent, int defaultCode) {
        // Zero means no code was given, so a resolver built with 0 always falls through to the
        // intent, and 0 can't be forced as the result.
        if (defaultCode != 0) {
            return defaultCode;
        } else {
            return resolveFromStatus(intent);
        }
    }

    private int resolveFromStatus(T intent) {
        // A non-null outcome from the parser overrides every status rule below.
        Integer parsedResultCode = this.intentParser.getPostAuthorizeIntentOutcome(intent);
        if (parsedResultCode != null) {
            return parsedResultCode;
        }
        StripeIntent.Status status = intent.getStatus();
        if (status == null) {
            // An intent with no status gives 0, the same code as Processing without delayed
            // settlement.
            return 0;
        }
        switch (status) {
            case RequiresAction:
                // Example: RequiresAction with no next action data gives 2, like
                // RequiresPaymentMethod. With data of type BlikAuthorize, requiresRedirect is true
                // and the result is 1, while type RedirectToUrl gives 3.
                if (intent.getNextActionData() == null) {
                    return 2;
                }
                if (this.requiresRedirect(this.getIntent())) {
                    return 1;
                }
                return 3;
            case Canceled:
                return 3;
            case RequiresPaymentMethod:
                return 2;
            case Succeeded:
            case RequiresCapture:
            case RequiresConfirmation:
                return 1;
            case Processing: {
                com.stripe.android.model.PaymentMethod intentModel = this.getIntent().getPaymentMethod();
                com.stripe.android.model.PaymentMethod.Type modelDetails;
                // Only a payment method whose type reports delayed settlement turns Processing
                // into 1; a missing method or type gives 0.
                if (intentModel != null && (modelDetails = intentModel.type) != null && modelDetails.hasDelayedSettlement()) {
                    return 1;
                }
                return 0;
            }
            default:
                return 0;
        }
    }

    private boolean requiresRedirect(StripeIntent intent) {
        StripeIntent.NextActionType type = intent.getNextActionType();
        // A null next action type gives false, so RequiresAction then resolves to 3.
        if (type == null) {
            return false;
        }
        boolean result;
        switch (type) {
            case RedirectToUrl:
            case UseStripeSdk:
            case AlipayRedirect:
            case WeChatPayRedirect:
            case CashAppRedirect:
            case SwishRedirect:
                result = false;
                break;
            case BlikAuthorize:
            case DisplayOxxoDetails:
            case DisplayBoletoDetails:
            case DisplayKonbiniDetails:
            case UpiAwaitNotification:
            case VerifyWithMicrodeposits:
                result = true;
                break;
            default:
                // Any type not listed in either group throws, so each new NextActionType value
                // must be placed in one of them.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }
}
