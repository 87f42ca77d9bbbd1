package app.stripe.auth

import android.content.Context
import com.stripe.android.view.n_2
import es.c_2
import stripe.payments.r_2
import stripe.payments.w_2

abstract class PaymentLauncherModule {

    companion object {
        fun provideDefaultReturnUrl(context: Context): yr.a_2 {
            return yr.a_2.b.a(context)
        }

        fun providePaymentResultCallback(
            lazyRegistry: pu.a_2<c_2>,
            defaultReturnUrl: yr.a_2
        ): (n_2) -> r_2 {
            // The lazy registry is read each time the callback runs, not when it is provided. A
            // null f() falls back to host and the default return URL.
            return { host ->
                lazyRegistry.get().f()?.let { r_2.b_2(it) } ?: r_2.a_2(
                    host,
                    defaultReturnUrl
                )
            }
        }

        fun provideSetupResultCallback(
            lazyRegistry: pu.a_2<c_2>,
        ): (n_2) -> w_2 {
            // This follows the same pattern, but the fallback built when g() is null takes only
            // host, with no return URL.
            return { host ->
                lazyRegistry.get().g()?.let { w_2.c_2(it) } ?: w_2.b_2(host)
            }
        }
    }
}
