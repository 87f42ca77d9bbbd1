/*
 * Returns a function that builds a new Stripe DefaultGooglePayRepository on every call. It uses
 * the given environment, the captured context and logger, default billing-address parameters and
 * two true flags.
 */
package payments.googlepay

import android.content.Context
import com.stripe.android.GooglePayJsonFactory

class GooglePayLauncherModule {
    fun createFactory(appContext: Context, logger: com.stripe.android.core.Logger): (com.stripe.android.googlepaylauncher.GooglePayEnvironment) -> com.stripe.android.googlepaylauncher.GooglePayRepository {
        return { environment ->
            com.stripe.android.googlepaylauncher.DefaultGooglePayRepository(
                appContext,
                environment,
                GooglePayJsonFactory.BillingAddressParameters(),
                true,
                true,
                logger
            )
        }
    }
}
