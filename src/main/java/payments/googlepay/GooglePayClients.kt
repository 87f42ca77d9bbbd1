/*
 * Builds a Google Pay PaymentsClient by passing the environment from a Stripe launcher config into
 * the supplied Stripe PaymentsClientFactory.
 */
package payments.googlepay

import com.google.android.gms.wallet.PaymentsClient

abstract class GooglePayClients {

    companion object {
        fun createClient(googlePayConfig: com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config, paymentsClientFactory: com.stripe.android.googlepaylauncher.PaymentsClientFactory): PaymentsClient {
            return paymentsClientFactory.create(googlePayConfig.getEnvironment())

        }
    }
}
