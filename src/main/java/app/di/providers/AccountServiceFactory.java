/*
 * Supplies a ConsentPresenter to the injector. get() pulls a UserSessionApiService and a
 * CacheManager from its providers and hands both to ServiceModule.provideAuditAccess. The result
 * passes a null check before it is returned.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.ConsentPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for ConsentPresenter. */

public final class AccountServiceFactory implements Factory<ConsentPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Only stores its arguments and checks none of them, so a null provider shows up later as a
	 * NullPointerException inside get().
	 */
	public AccountServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static AccountServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new AccountServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so a caller that already holds both dependencies can build the presenter without a
	 * factory. If the module returns null, checkNotNull throws NullPointerException here.
	 */
	public static ConsentPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAuditAccess(userSessionApiService, cacheManager));
	}

	@Override
	public ConsentPresenter get() {
		// Arguments are evaluated left to right, so the service provider is read before the cache
		// manager provider. Both are read again on every call, because nothing is cached in this
		// class.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
