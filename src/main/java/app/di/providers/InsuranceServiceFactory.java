/*
 * Supplies a LoginPresenter to the injector from a UserSessionApiService, an
 * AuthorizationApiService and a CacheManager. get() reads one provider per dependency and passes
 * the values, in that order, to ServiceModule.provideAuthConsentAccess. The result must be
 * non-null, or a NullPointerException is thrown instead of returning null.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.login.LoginPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for LoginPresenter. */

public final class InsuranceServiceFactory implements Factory<LoginPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * The parameter order is session service, authorization service, cache manager; create() and
	 * get() follow the same order. The references are stored without null checks.
	 */
	public InsuranceServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.authorizationApiServiceProvider = authorizationApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static InsuranceServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new InsuranceServiceFactory(module, userSessionApiServiceProvider, authorizationApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static variant for callers holding all three dependencies. The parameters are passed to the
	 * module in the order received, so they must keep matching provideAuthConsentAccess. A null
	 * result throws NullPointerException.
	 */
	public static LoginPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAuthConsentAccess(userSessionApiService, authorizationApiService, cacheManager));
	}

	@Override
	public LoginPresenter get() {
		// Left-to-right evaluation reads the session provider first, then authorization, then
		// cache. All three are read on every call, because this factory stores no instance.
		return provide(module, userSessionApiServiceProvider.get(), authorizationApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
