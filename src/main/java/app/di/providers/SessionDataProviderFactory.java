package app.di.providers;

import app.presenter5.FilterPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for FilterPresenter. */

public final class SessionDataProviderFactory implements Factory<FilterPresenter> {
	/**
	 * Builds FilterPresenter through the module's provideSearchAccess. No result is cached between
	 * calls.
	 */
	private final ServiceModule module;

	private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

	/**
	 * Supplies the CacheManager passed as the module's second argument.
	 */
	private final Provider2<CacheManager> sessionStoreProvider;

	public SessionDataProviderFactory(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static SessionDataProviderFactory create(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		return new SessionDataProviderFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	public static FilterPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		// The module's result goes through NullGuard.checkNotNull before the caller sees it.
		return NullGuard.checkNotNull(module.provideSearchAccess(userSessionApiService, cacheManager));
	}

	@Override
	public FilterPresenter get() {
		// Both providers are queried again on every call, the session service first.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
