package app.stripe.auth

import com.stripe.android.PaymentAuthConfig

abstract class ResultStateModule {

    companion object {
        /**
         * This returns whatever PaymentAuthConfig.get() yields, and no state is held here.
         */
        fun provideResultState(): PaymentAuthConfig {
            return PaymentAuthConfig.get()
        }
    }
}
