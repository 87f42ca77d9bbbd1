/*
 * Supplies an AppointmentsPresenter to the injector. It fetches a UserSessionApiService and a
 * CacheManager from its providers, passes them to ServiceModule.provideAppointmentStore, and
 * null-checks the result.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import presenters.AppointmentsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for AppointmentsPresenter. */

public final class SessionProviderFactory implements Factory<AppointmentsPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Stores the module and providers without checks. A null reference fails only when get() uses
	 * it.
	 */
	public SessionProviderFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static SessionProviderFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new SessionProviderFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so the presenter can be built without a factory instance when both dependencies are
	 * at hand. A null result throws NullPointerException.
	 */
	public static AppointmentsPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAppointmentStore(userSessionApiService, cacheManager));
	}

	@Override
	public AppointmentsPresenter get() {
		// The session service provider is read before the cache manager provider, on every call.
		// No instance is cached here.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
