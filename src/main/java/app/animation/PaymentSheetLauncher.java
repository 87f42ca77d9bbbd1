/*
 * Declares a closable sheet state holder and a factory building one from a payment method, two
 * callbacks and a merchant id.
 */
package app.animation;

import com.stripe.android.model.PaymentMethod;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import com.stripe.android.model.CardBrand;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface PaymentSheetLauncher extends PaymentSheetStateHolder {
    void close();

    interface PaymentSheetLauncherFactory {

        /**
         * Each strategy takes a trailing Continuation, the shape of a Kotlin suspend function; the
         * second also takes a CardBrand.
         */
        PaymentSheetLauncher create(
                PaymentMethod startingPaymentMethod,
                Function2<? super PaymentMethod, ? super Continuation<? super Throwable>, ?> deleteStrategy,
                Function3<? super PaymentMethod, ? super CardBrand, ? super Continuation<? super Result<PaymentMethod>>, ?> attachDetachStrategy,
                String merchantId
        );
    }
}
