package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.ConsentPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for ConsentPresenter. */

public final class AccountServiceFactory implements Factory<ConsentPresenter> {
	/**
	 * Builds ConsentPresenter through the module's provideAuditAccess. This factory stores no
	 * built instance.
	 */
	private final ServiceModule module;

	private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

	/**
	 * Supplies the CacheManager passed second to the module.
	 */
	private final Provider2<CacheManager> sessionStoreProvider;

	public AccountServiceFactory(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static AccountServiceFactory create(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		return new AccountServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	public static ConsentPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		// The module's result goes through NullGuard.checkNotNull before it is returned.
		return NullGuard.checkNotNull(module.provideAuditAccess(userSessionApiService, cacheManager));
	}

	@Override
	public ConsentPresenter get() {
		// Fetches both inputs anew on each call. The session service provider runs first.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
