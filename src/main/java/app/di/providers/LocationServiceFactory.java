/*
 * Supplies an AuthorizationPresenter to the injector from an AuthorizationApiService, a
 * UserSessionApiService and a CacheManager. get() resolves each from its provider and passes them
 * in that order to ServiceModule.provideAuthValidator. A null result is turned into a
 * NullPointerException, so callers never receive null.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.login.AuthorizationPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for AuthorizationPresenter. */

public final class LocationServiceFactory implements Factory<AuthorizationPresenter> {
	private final ServiceModule module;

	private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Stores the module and the three providers unchecked; no dependency is fetched at
	 * construction.
	 */
	public LocationServiceFactory(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.authorizationApiServiceProvider = authorizationApiServiceProvider;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static LocationServiceFactory create(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new LocationServiceFactory(module, authorizationApiServiceProvider, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static variant for callers that already hold all three dependencies. The parameter order
	 * must match provideAuthValidator: authorization service, session service, then cache manager.
	 * checkNotNull throws if the module returns null.
	 */
	public static AuthorizationPresenter provide(ServiceModule module, AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAuthValidator(authorizationApiService, userSessionApiService, cacheManager));
	}

	@Override
	public AuthorizationPresenter get() {
		// Arguments are evaluated left to right, so the authorization provider is read first, then
		// session, then cache. All three are queried on every call, because this class keeps no
		// state besides the providers.
		return provide(module, authorizationApiServiceProvider.get(), userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
