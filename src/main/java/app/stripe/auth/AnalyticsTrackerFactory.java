/*
 * Supplies an AnalyticsTracker built from a Context by PaymentLauncherModule's companion,
 * rejecting a null result. get() fetches the Context on every call. PaymentComponents wraps this
 * factory in DoubleCheck, so within one component a single tracker is shared by every consumer.
 */
package app.stripe.auth;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tracking.AnalyticsTracker;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory<AnalyticsTracker> {
	private final Provider<Context> contextProvider;

	public AnalyticsTrackerFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static AnalyticsTrackerFactory create(Provider<Context> contextProvider) {
		return new AnalyticsTrackerFactory(contextProvider);
	}

	public static AnalyticsTracker provideTracker(Context context) {
		return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.Companion.provideAnalyticsTracker(context));
	}

	@Override
	public AnalyticsTracker get() {
		return provideTracker(contextProvider.get());
	}
}
