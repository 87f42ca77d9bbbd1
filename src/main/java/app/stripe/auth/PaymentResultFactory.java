/*
 * Provides a function from an AuthActivityStarterHost to a ResultStarter, built by
 * PaymentLauncherModule's companion. get() never reads the repository itself; it passes a
 * DoubleCheck.lazy over the provider. That Lazy fetches the repository only on its first get() and
 * then caches it, so at most one fetch happens per Lazy.
 */
package app.stripe.auth;

import com.stripe.android.view.AuthActivityStarterHost;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import launcher.ResultStarter;

import dagger.Lazy;

import javax.inject.Provider;

import repository.AnalyticsRepository;

public final class PaymentResultFactory implements dagger.internal.Factory<Function1<AuthActivityStarterHost, ResultStarter>> {
	private final Provider<AnalyticsRepository> repositoryProvider;

	public PaymentResultFactory(Provider<AnalyticsRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static PaymentResultFactory create(Provider<AnalyticsRepository> repositoryProvider) {
		return new PaymentResultFactory(repositoryProvider);
	}

	/**
	 * Static form for callers that already hold a Lazy. A null from the module throws
	 * NullPointerException through checkNotNullFromProvides.
	 */
	public static Function1<AuthActivityStarterHost, ResultStarter> provideResultHandler(Lazy<AnalyticsRepository> repositoryProvider) {
		return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.Companion.provideResultStarter(repositoryProvider));
	}

	@Override
	public Function1<AuthActivityStarterHost, ResultStarter> get() {
		// Only a Lazy over the repository is passed. PaymentComponents creates this factory
		// before that repository's delegate is set.
		return provideResultHandler(DoubleCheck.lazy(repositoryProvider));
	}
}
