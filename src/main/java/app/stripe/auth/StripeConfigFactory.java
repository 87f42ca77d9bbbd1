/*
 * Supplies a PaymentConfig from PaymentConfigModule's companion, rejecting null. create() returns
 * one shared stateless instance from a nested holder class. get() is not cached, but
 * PaymentComponents wraps it in DoubleCheck, giving one config per component.
 */
package app.stripe.auth;

import dagger.internal.Preconditions;

import launcher.PaymentConfig;

public final class StripeConfigFactory implements dagger.internal.Factory<PaymentConfig> {
	public static StripeConfigFactory create() {
		return StripeConfigFactory.StripeConfigHolder.getInstance();
	}

	public static PaymentConfig provideConfig() {
		return Preconditions.checkNotNullFromProvides(PaymentConfigModule.Companion.providePaymentConfig());
	}

	@Override
	public PaymentConfig get() {
		return provideConfig();
	}

	private static final class StripeConfigHolder {
		private static final StripeConfigFactory INSTANCE = new StripeConfigFactory();

		static StripeConfigFactory getInstance() {
			return INSTANCE;
		}
	}
}
