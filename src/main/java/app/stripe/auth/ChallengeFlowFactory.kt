package app.stripe.auth

import android.app.Application
import com.stripe.android.payments.core.authentication.threeds2.c_2
import nt.a0_2
import nt.z_2
import ow.g_2

class ChallengeFlowFactory {

    fun createChallengeFlow(
        application: Application,
        args: c_2.a_2,
        workContext: g_2
    ): z_2 {
        // The values from args are passed positionally, so reordering them changes which value
        // fills each constructor parameter.
        return a0_2(
            application,
            args.r().r0(),
            args.l(),
            args.a().c().a(),
            args.c().a().e(),
            args.b(),
            workContext
        ).a()
    }
}
