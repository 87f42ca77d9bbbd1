/*
 * Supplies a SummaryPresenter to the injector. It fetches a UserSessionApiService and a
 * CacheManager from its providers, passes them to ServiceModule.provideLocaleAccess, and
 * null-checks the result.
 */
package app.di.providers;

import app.presenter5.SummaryPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SummaryPresenter. */

public final class SchedulingServiceFactory implements Factory<SummaryPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Stores references only, without checks; the providers are not consulted until get().
	 */
	public SchedulingServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static SchedulingServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new SchedulingServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so callers with both dependencies can get the presenter directly. A null from the
	 * module throws NullPointerException here.
	 */
	public static SummaryPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideLocaleAccess(userSessionApiService, cacheManager));
	}

	@Override
	public SummaryPresenter get() {
		// Queries the session service provider, then the cache manager provider, on each call.
		// Nothing is cached between calls.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
