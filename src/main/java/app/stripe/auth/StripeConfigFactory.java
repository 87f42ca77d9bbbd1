package app.stripe.auth;

import app.booking.mapper.Checks;

import launcher.PaymentConfig;

/**
 * Stateless factory. create hands out one shared instance, but each get asks the module for the
 * config again.
 */
public final class StripeConfigFactory implements app.booking.mapper.Factory<PaymentConfig> {
	public static StripeConfigFactory create() {
		return StripeConfigFactory.StripeConfigHolder.getInstance();
	}

	public static PaymentConfig provideConfig() {
		return Checks.checkProvided(PaymentConfigModule.Companion.providePaymentConfig());
	}

	@Override
	public PaymentConfig get() {
		return provideConfig();
	}

	/**
	 * Holder idiom: INSTANCE is created on first use, and class initialization makes that
	 * thread-safe.
	 */
	private static final class StripeConfigHolder {
		private static final StripeConfigFactory INSTANCE = new StripeConfigFactory();

		static StripeConfigFactory getInstance() {
			return INSTANCE;
		}
	}
}
