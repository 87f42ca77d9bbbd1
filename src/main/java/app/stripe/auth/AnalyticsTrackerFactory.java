package app.stripe.auth;

import android.content.Context;

import app.booking.mapper.Checks;

import provider.Provider2;

import tracking.AnalyticsTracker;

/**
 * Builds an AnalyticsTracker for the Context read from the provider at each get. The constructor
 * and create only store the provider.
 */
public final class AnalyticsTrackerFactory implements app.booking.mapper.Factory<AnalyticsTracker> {
	private final Provider2<Context> contextProvider;

	public AnalyticsTrackerFactory(Provider2<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static AnalyticsTrackerFactory create(Provider2<Context> contextProvider) {
		return new AnalyticsTrackerFactory(contextProvider);
	}

	public static AnalyticsTracker provideTracker(Context context) {
		return Checks.checkProvided(PaymentLauncherModule.Companion.provideAnalyticsTracker(context));
	}

	@Override
	public AnalyticsTracker get() {
		return provideTracker(contextProvider.get());
	}
}
