/*
 * Builds an InitChallengeRepository for a Stripe 3DS2 transaction by passing fields of the
 * transaction contract args, together with the application and work context, to
 * InitChallengeRepositoryFactory.
 */
package app.stripe.auth

import android.app.Application
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.stripe3ds2.transaction.InitChallengeRepositoryFactory
import com.stripe.android.stripe3ds2.transaction.InitChallengeRepository
import kotlin.coroutines.CoroutineContext

class ChallengeFlowFactory {

    fun createChallengeFlow(
        application: Application,
        args: Stripe3ds2TransactionContract.Args,
        workContext: CoroutineContext
    ): InitChallengeRepository {
        // A new factory is built on each call and used once for create(); live mode is read from
        // the intent rather than from the config.
        return InitChallengeRepositoryFactory(
            application,
            args.stripeIntent.isLiveMode,
            args.sdkTransactionId,
            args.config.c().a(),
            args.nextActionData.a().e(),
            args.enableLogging,
            workContext
        ).create()
    }
}
