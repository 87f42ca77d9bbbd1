/*
 * Supplies Stripe 3DS2 objects through static companion functions: a StripeThreeDs2ServiceImpl
 * built from the caller's context, challenge-flow switch and coroutine work context, and a
 * MessageVersionRegistry.
 */
package app.stripe.auth

import android.content.Context
import com.stripe.android.stripe3ds2.service.StripeThreeDs2Service
import com.stripe.android.stripe3ds2.service.StripeThreeDs2ServiceImpl
import com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry
import kotlin.coroutines.CoroutineContext

abstract class AuthenticatorModule {

    companion object {
        fun provideStripeAuthenticator(
            context: Context,
            challengeFlowEnabled: Boolean,
            workContext: CoroutineContext
        ): StripeThreeDs2Service = StripeThreeDs2ServiceImpl(
            context,
            challengeFlowEnabled,
            workContext
        )

        /**
         * Each call returns a new registry; nothing is cached here.
         */
        fun provideEnabledFallbackAuthenticator(): MessageVersionRegistry {
            return MessageVersionRegistry()
        }
    }
}
