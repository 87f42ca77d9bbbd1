package app.event;

import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * Posted on the RxBus when the user has chosen how to pay: a saved card (nothing to create), or
 * the details of a new payment method.
 */
public final class PaymentMethodChoice {
    private final boolean saved;
    private final PaymentMethodCreateParams paymentMethod;

    public PaymentMethodChoice(boolean saved, PaymentMethodCreateParams paymentMethod) {
        this.saved = saved;
        this.paymentMethod = paymentMethod;
    }

    public final boolean isSaved() {
        return this.saved;
    }

    public final PaymentMethodCreateParams getPaymentMethod() {
        return this.paymentMethod;
    }
}
