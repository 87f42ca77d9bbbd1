/*
 * Provides a function from an AuthActivityStarterHost to a PaymentStarter. get() wraps the
 * repository provider in DoubleCheck.lazy, reads the tracker immediately, and passes both to the
 * static provideLauncher, which asks PaymentLauncherModule's companion and rejects a null result.
 * Because the tracker is resolved at get() time but the repository only when the Lazy is first
 * read, the tracker provider must already be usable when get() runs. The repository provider may
 * still be an unset placeholder at that point.
 */
package app.stripe.auth;

import com.stripe.android.view.AuthActivityStarterHost;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import launcher.PaymentStarter;

import dagger.Lazy;

import javax.inject.Provider;

import repository.AnalyticsRepository;

import tracking.AnalyticsTracker;

public final class PaymentLauncherFactory implements dagger.internal.Factory<Function1<AuthActivityStarterHost, PaymentStarter>> {
	private final Provider<AnalyticsRepository> repositoryProvider;
	private final Provider<AnalyticsTracker> trackerProvider;

	public PaymentLauncherFactory(Provider<AnalyticsRepository> repositoryProvider, Provider<AnalyticsTracker> trackerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.trackerProvider = trackerProvider;
	}

	public static PaymentLauncherFactory create(Provider<AnalyticsRepository> repositoryProvider, Provider<AnalyticsTracker> trackerProvider) {
		return new PaymentLauncherFactory(repositoryProvider, trackerProvider);
	}

	public static Function1<AuthActivityStarterHost, PaymentStarter> provideLauncher(Lazy<AnalyticsRepository> repositoryProvider, AnalyticsTracker analyticsTracker) {
		return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.Companion.providePaymentLauncher(repositoryProvider, analyticsTracker));
	}

	@Override
	public Function1<AuthActivityStarterHost, PaymentStarter> get() {
		// The repository goes in through DoubleCheck.lazy as a Lazy rather than get(). In
		// PaymentComponents this factory is wired before the repository's delegate is set.
		return provideLauncher(DoubleCheck.lazy(this.repositoryProvider), trackerProvider.get());
	}
}
