package app.stripe.auth;

import com.stripe.android.view.n_2;

import app.booking.mapper.CachedProvider;
import app.booking.mapper.Checks;

import functions.Callback1;

import launcher.ResultStarter;

import lazyload.LazyRef;

import provider.Provider2;

import repository.AnalyticsRepository;

/**
 * Produces the result-starter callback from the analytics repository.
 */
public final class PaymentResultFactory implements app.booking.mapper.Factory<Callback1<n_2, ResultStarter>> {
	private final Provider2<AnalyticsRepository> repositoryProvider;

	public PaymentResultFactory(Provider2<AnalyticsRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static PaymentResultFactory create(Provider2<AnalyticsRepository> repositoryProvider) {
		return new PaymentResultFactory(repositoryProvider);
	}

	public static Callback1<n_2, ResultStarter> provideResultHandler(LazyRef<AnalyticsRepository> repositoryProvider) {
		return Checks.checkProvided(PaymentLauncherModule.Companion.provideResultStarter(repositoryProvider));
	}

	@Override
	public Callback1<n_2, ResultStarter> get() {
		// Only a LazyRef over the repository is passed. PaymentComponents creates this factory
		// before that repository's delegate is set.
		return provideResultHandler(CachedProvider.lazy(repositoryProvider));
	}
}
