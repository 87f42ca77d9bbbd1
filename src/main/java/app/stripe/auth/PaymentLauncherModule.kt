/*
 * Supplies Stripe payment-launcher pieces: a default return URL for the context, and two factories
 * that take an AuthActivityStarterHost and pick a modern launcher from the registry when one is
 * set, otherwise a legacy starter built from the host.
 */
package app.stripe.auth

import android.content.Context
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.payments.core.authentication.DefaultPaymentAuthenticatorRegistry
import com.stripe.android.PaymentBrowserAuthStarter
import com.stripe.android.PaymentRelayStarter

abstract class PaymentLauncherModule {

    companion object {
        fun provideDefaultReturnUrl(context: Context): com.stripe.android.payments.DefaultReturnUrl {
            return com.stripe.android.payments.DefaultReturnUrl.Companion.create(context)
        }

        fun providePaymentResultCallback(
            lazyRegistry: dagger.Lazy<DefaultPaymentAuthenticatorRegistry>,
            defaultReturnUrl: com.stripe.android.payments.DefaultReturnUrl
        ): (AuthActivityStarterHost) -> PaymentBrowserAuthStarter {
            // The registry is resolved inside the lambda, so the launcher check runs on each
            // invocation, not when the callback is provided. A null paymentBrowserAuthLauncher
            // selects Legacy, which is given the host and the return URL.
            return { host ->
                lazyRegistry.get().paymentBrowserAuthLauncher?.let { PaymentBrowserAuthStarter.Modern(it) } ?: PaymentBrowserAuthStarter.Legacy(
                    host,
                    defaultReturnUrl
                )
            }
        }

        fun provideSetupResultCallback(
            lazyRegistry: dagger.Lazy<DefaultPaymentAuthenticatorRegistry>,
        ): (AuthActivityStarterHost) -> PaymentRelayStarter {
            // Setup follows the same rule: Modern when paymentRelayLauncher is non-null, otherwise
            // Legacy, which needs only the host.
            return { host ->
                lazyRegistry.get().paymentRelayLauncher?.let { PaymentRelayStarter.Modern(it) } ?: PaymentRelayStarter.Legacy(host)
            }
        }
    }
}
