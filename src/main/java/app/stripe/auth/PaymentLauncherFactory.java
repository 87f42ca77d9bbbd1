package app.stripe.auth;

import com.stripe.android.view.n_2;

import app.booking.mapper.CachedProvider;
import app.booking.mapper.Checks;

import functions.Callback1;

import launcher.PaymentStarter;

import lazyload.LazyRef;

import provider.Provider2;

import repository.AnalyticsRepository;

import tracking.AnalyticsTracker;

/**
 * Produces the payment launcher callback from an analytics repository and a tracker. The tracker
 * is resolved at get.
 */
public final class PaymentLauncherFactory implements app.booking.mapper.Factory<Callback1<n_2, PaymentStarter>> {
	private final Provider2<AnalyticsRepository> repositoryProvider;
	private final Provider2<AnalyticsTracker> trackerProvider;

	public PaymentLauncherFactory(Provider2<AnalyticsRepository> repositoryProvider, Provider2<AnalyticsTracker> trackerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.trackerProvider = trackerProvider;
	}

	public static PaymentLauncherFactory create(Provider2<AnalyticsRepository> repositoryProvider, Provider2<AnalyticsTracker> trackerProvider) {
		return new PaymentLauncherFactory(repositoryProvider, trackerProvider);
	}

	public static Callback1<n_2, PaymentStarter> provideLauncher(LazyRef<AnalyticsRepository> repositoryProvider, AnalyticsTracker analyticsTracker) {
		return Checks.checkProvided(PaymentLauncherModule.Companion.providePaymentLauncher(repositoryProvider, analyticsTracker));
	}

	@Override
	public Callback1<n_2, PaymentStarter> get() {
		// The repository goes in through CachedProvider.lazy as a LazyRef rather than get(). In
		// PaymentComponents this factory is wired before the repository's delegate is set.
		return provideLauncher(CachedProvider.lazy(this.repositoryProvider), trackerProvider.get());
	}
}
