/*
 * Supplies a FilterPresenter to the injector. It takes a UserSessionApiService and a CacheManager
 * from their providers, passes them to ServiceModule.provideSearchAccess, and returns the result
 * only if it is non-null.
 */
package app.di.providers;

import app.presenter5.FilterPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for FilterPresenter. */

public final class SessionDataProviderFactory implements Factory<FilterPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Records the module and both providers as given; no dependency is touched at construction.
	 */
	public SessionDataProviderFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static SessionDataProviderFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new SessionDataProviderFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static entry point for callers that hold both dependencies. checkNotNull turns a null module
	 * result into a NullPointerException.
	 */
	public static FilterPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideSearchAccess(userSessionApiService, cacheManager));
	}

	@Override
	public FilterPresenter get() {
		// Reads both providers on every call, session service first. This class keeps no presenter
		// of its own.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
