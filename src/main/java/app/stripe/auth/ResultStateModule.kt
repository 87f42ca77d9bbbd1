package app.stripe.auth

import stripe.payments.q_2

abstract class ResultStateModule {

    companion object {
        /**
         * This returns whatever q_2.b.a() yields, and no state is held here.
         */
        fun provideResultState(): q_2 {
            return q_2.b.a()
        }
    }
}
