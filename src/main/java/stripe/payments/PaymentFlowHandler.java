/*
 * Declares Kotlin continuation-style operations that start payment and setup confirmations from an
 * AuthActivityStarterHost. It also declares operations that read the results back from an activity
 * result Intent. The two matches methods tell payment results and setup results apart by request
 * code and data, and each kind has its own parse method.
 */
package stripe.payments;

import android.content.Intent;

import app.tracking.ParcelableCodeItem;

import stripe.request.RequestSpec;

/**
 * An interface for payment flow result handler.
 */
public interface PaymentFlowHandler {

    Object parsePaymentResult(Intent resultData, kotlin.coroutines.Continuation<? super kotlin.Result<PaymentOutcome>> cont);

    boolean matchesPaymentRequest(int requestCode, Intent data);

    Object confirmPayment(com.stripe.android.view.AuthActivityStarterHost host, String clientSecret, RequestSpec.Options config, IntentType intentType,
                          kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    boolean matchesSetupRequest(int requestCode, Intent data);

    Object parseSetupResult(Intent resultData, kotlin.coroutines.Continuation<? super kotlin.Result<UserEntityView>> cont);

    Object confirmSetup(com.stripe.android.view.AuthActivityStarterHost host, ParcelableCodeItem params, RequestSpec.Options config, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    /**
     * Passed to confirmPayment together with the client secret to choose between the two intent
     * kinds.
     */
    enum IntentType {
        PaymentIntent, SetupIntent
    }
}
