/*
 * Supplies an InfoPresenter to the injector from an AuthorizationApiService, a
 * UserSessionApiService and a CacheManager. get() resolves each from its own provider and passes
 * them in that order to ServiceModule.provideAuthRefresher. The result is null-checked, so a null
 * from the module becomes a NullPointerException rather than a null presenter.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.InfoPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for InfoPresenter. */

public final class VisitServiceFactory implements Factory<InfoPresenter> {
	private final ServiceModule module;

	private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Assigns the module and all three providers unchecked. Dependencies are resolved lazily, only
	 * in get().
	 */
	public VisitServiceFactory(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.authorizationApiServiceProvider = authorizationApiServiceProvider;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static VisitServiceFactory create(ServiceModule module, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new VisitServiceFactory(module, authorizationApiServiceProvider, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static variant for callers holding all three dependencies. The order must match
	 * provideAuthRefresher: authorization service, session service, then cache manager. A null
	 * result throws.
	 */
	public static InfoPresenter provide(ServiceModule module, AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAuthRefresher(authorizationApiService, userSessionApiService, cacheManager));
	}

	@Override
	public InfoPresenter get() {
		// Left-to-right evaluation reads the authorization provider, then session, then cache. All
		// three are queried on every call, because the factory stores nothing between calls.
		return provide(module, authorizationApiServiceProvider.get(), userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
