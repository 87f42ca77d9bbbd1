package payments.googlepay

import f9.n_2

abstract class GooglePayClients {

    companion object {
        /**
         * Only googlePayConfig.c() is read; the factory builds the client from it.
         */
        fun createClient(googlePayConfig: com.stripe.android.googlepaylauncher.k_2.d_2, paymentsClientFactory: gr.d_2): n_2 {
            return paymentsClientFactory.a(googlePayConfig.c())

        }
    }
}
