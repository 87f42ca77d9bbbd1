/*
 * Supplies a ConfirmPresenter to the injector. get() pulls a UserSessionApiService and a
 * CacheManager from their providers, passes them to ServiceModule.provideHistoryAccess, and
 * null-checks the result before returning it.
 */
package app.di.providers;

import app.presenter5.ConfirmPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for ConfirmPresenter. */

public final class ReferralServiceFactory implements Factory<ConfirmPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Stores the module and both providers unchecked; nothing is resolved until get().
	 */
	public ReferralServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static ReferralServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new ReferralServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so the presenter can be built from ready dependencies without a factory.
	 * checkNotNull throws NullPointerException if the module returns null.
	 */
	public static ConfirmPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideHistoryAccess(userSessionApiService, cacheManager));
	}

	@Override
	public ConfirmPresenter get() {
		// Reads the session service provider before the cache manager provider, and does so on
		// every call. No instance is kept here.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
