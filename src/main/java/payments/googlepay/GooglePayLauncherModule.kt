package payments.googlepay

import android.content.Context
import stripe.payments.n_2

class GooglePayLauncherModule {
    /**
     * Context and logger are captured once; the returned function builds a launcher for whichever
     * environment it is given.
     */
    fun createFactory(appContext: Context, logger: qq.d_2): (gr.b_2) -> gr.c_2 {
        return { environment ->
            com.stripe.android.googlepaylauncher.b_2(
                appContext,
                environment,
                n_2.a_2(),
                true,
                true,
                logger
            )
        }
    }
}
