package app.di.providers;

import app.booking.mvp.ProviderPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for ProviderPresenter. */

public final class ClinicServiceFactory implements Factory<ProviderPresenter> {
	/**
	 * Builds ProviderPresenter through the module's provideSearchStore. Nothing built is kept
	 * between calls.
	 */
	private final ServiceModule module;

	private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

	/**
	 * Supplies the CacheManager passed second to the module.
	 */
	private final Provider2<CacheManager> sessionStoreProvider;

	public ClinicServiceFactory(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static ClinicServiceFactory create(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		return new ClinicServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	public static ProviderPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		// The module's result goes through NullGuard.checkNotNull before it is returned.
		return NullGuard.checkNotNull(module.provideSearchStore(userSessionApiService, cacheManager));
	}

	@Override
	public ProviderPresenter get() {
		// Providers run left to right on every call. If the session service provider throws, the
		// cache provider is not asked.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
