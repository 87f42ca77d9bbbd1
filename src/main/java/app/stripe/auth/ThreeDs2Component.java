/*
 * Contract for a subcomponent exposing getAuthenticator. Its builder collects a
 * ViewModelStoreOwner, the Application and the transaction arguments, each setter returning the
 * builder for chaining before build().
 */
package app.stripe.auth;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ThreeDs2Component {
	com.stripe.android.payments.core.authentication.threeds2.e_2 getAuthenticator();

	public interface ThreeDs2ComponentBuilder {
		ThreeDs2Component.ThreeDs2ComponentBuilder setViewModelStoreOwner(ViewModelStoreOwner s);

		ThreeDs2Component.ThreeDs2ComponentBuilder setApplication(Application s);

		ThreeDs2Component.ThreeDs2ComponentBuilder setChallengeArgs(
				com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract.Args s);

		ThreeDs2Component build();
	}
}
