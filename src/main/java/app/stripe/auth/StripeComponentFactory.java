/*
 * Supplies a ThreeDsConfig from AuthenticatorModule's companion, rejecting null. The factory keeps
 * no state, so create() returns one shared instance held in a lazily loaded nested class. get()
 * asks the module again on every call.
 */
package app.stripe.auth;

import dagger.internal.Preconditions;

import threeds.ThreeDsConfig;

public final class StripeComponentFactory implements dagger.internal.Factory<ThreeDsConfig> {
	public static StripeComponentFactory create() {
		return StripeComponentFactory.StripeComponentHolder.getInstance();
	}

	public static ThreeDsConfig provideInstance() {
		return Preconditions.checkNotNullFromProvides(AuthenticatorModule.Companion.provideThreeDsConfig());
	}

	@Override
	public ThreeDsConfig get() {
		return provideInstance();
	}

	private static final class StripeComponentHolder {
		private static final StripeComponentFactory INSTANCE = new StripeComponentFactory();

		static StripeComponentFactory getInstance() {
			return INSTANCE;
		}
	}
}
