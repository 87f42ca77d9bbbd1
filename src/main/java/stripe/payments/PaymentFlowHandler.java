package stripe.payments;

import android.content.Intent;

import app.tracking.ParcelableCodeItem;

import stripe.request.RequestSpec;

/**
 * An interface for payment flow result handler.
 */
public interface PaymentFlowHandler {

    /**
     * The match methods test a request code with its data. The parse methods deliver their outcome
     * through the continuation.
     */
    Object parsePaymentResult(Intent resultData, ow.d_2<? super jw.t_2<PaymentOutcome>> cont);

    boolean matchesPaymentRequest(int requestCode, Intent data);

    Object confirmPayment(com.stripe.android.view.n_2 host, String clientSecret, RequestSpec.Options config, IntentType intentType,
                          ow.d_2<? super jw.j0_2> cont);

    boolean matchesSetupRequest(int requestCode, Intent data);

    Object parseSetupResult(Intent resultData, ow.d_2<? super jw.t_2<UserEntityView>> cont);

    Object confirmSetup(com.stripe.android.view.n_2 host, ParcelableCodeItem params, RequestSpec.Options config, ow.d_2<? super jw.j0_2> cont);

    enum IntentType {
        PaymentIntent, SetupIntent
    }
}
