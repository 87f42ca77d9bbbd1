/*
 * Supplies a ProviderPresenter to the injector. get() takes a UserSessionApiService and a
 * CacheManager from their providers and passes them to ServiceModule.provideSearchStore. It
 * returns the result only if it is non-null.
 */
package app.di.providers;

import app.booking.mvp.ProviderPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for ProviderPresenter. */

public final class ClinicServiceFactory implements Factory<ProviderPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Records the module and both providers without null checks. Failures from a null reference
	 * appear in get(), not at construction.
	 */
	public ClinicServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static ClinicServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new ClinicServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static route to the presenter for callers that hold both dependencies directly. checkNotNull
	 * throws NullPointerException if the module yields null.
	 */
	public static ProviderPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideSearchStore(userSessionApiService, cacheManager));
	}

	@Override
	public ProviderPresenter get() {
		// Both providers are read on each call, session service first and cache manager second.
		// This class holds no presenter between calls.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
