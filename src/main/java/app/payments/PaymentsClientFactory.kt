/*
 * Builds a Google Pay PaymentsClient for the injected Context, with the Wallet environment set
 * from the given PaymentsEnvironment's value.
 */
package app.payments

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

class PaymentsClientFactory(private val context: Context) {

    fun createPaymentsClient(environment: PaymentsEnvironment): PaymentsClient {
        val paymentsOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(environment.value)
            .build()
        return Wallet.getPaymentsClient(context, paymentsOptions)
    }
}
