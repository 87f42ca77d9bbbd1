/*
 * Supplies a BasePresenter to the injector from three dependencies: an AuthorizationApiService, a
 * UserSessionApiService and a CacheManager. get() reads one provider for each and passes the three
 * values, in that order, to ServiceModule.provideAuthAccess. The returned presenter is
 * null-checked, so the injector never receives null from this factory.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.hub.BasePresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for BasePresenter. */

public final class AuthTokenFactory implements Factory<BasePresenter> {
	private final ServiceModule module;

	private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Assigns the module and all three providers as given, without validation. Dependencies are
	 * resolved lazily in get(), not here.
	 */
	public AuthTokenFactory(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.authorizationApiServiceProvider = authorizationApiServiceProvider;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static AuthTokenFactory create(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new AuthTokenFactory(module, authorizationApiServiceProvider, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static variant for callers that already hold all three dependencies. The parameter order
	 * matches provideAuthAccess: authorization service, then session service, then cache manager.
	 * A null result throws NullPointerException.
	 */
	public static BasePresenter provide(ServiceModule module, AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAuthAccess(authorizationApiService, userSessionApiService, cacheManager));
	}

	@Override
	public BasePresenter get() {
		// Java evaluates arguments left to right, so the providers are read in the order
		// authorization, session, cache. All three are read on every call, because nothing is
		// stored between calls.
		return provide(module, authorizationApiServiceProvider.get(), userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
