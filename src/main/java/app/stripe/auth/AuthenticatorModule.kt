package app.stripe.auth

import android.content.Context
import mt.a_2
import mt.b_2
import nt.f0_2
import ow.g_2

abstract class AuthenticatorModule {

    companion object {
        /**
         * Each call creates a new instance and passes all three arguments through unchanged.
         */
        fun provideStripeAuthenticator(
            context: Context,
            challengeFlowEnabled: Boolean,
            workContext: g_2
        ): a_2 = b_2(
            context,
            challengeFlowEnabled,
            workContext
        )

        fun provideEnabledFallbackAuthenticator(): f0_2 {
            return f0_2()
        }
    }
}
