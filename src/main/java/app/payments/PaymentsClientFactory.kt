package app.payments

import android.content.Context
import f9.n_2
import f9.w_2

class PaymentsClientFactory(private val context: Context) {

    /**
     * The options set only environment.value before the client is built for this context.
     */
    fun createPaymentsClient(environment: PaymentsEnvironment): n_2 {
        val paymentsOptions = w_2.a_2.a_3()
            .b(environment.value)
            .a()
        return w_2.b(context, paymentsOptions)
    }
}
