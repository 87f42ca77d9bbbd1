/*
 * Supplies a PracticeListPresenter to the injector. It fetches a UserSessionApiService and a
 * CacheManager from its providers, passes them to ServiceModule.provideConfigAccess, and rejects a
 * null result with a NullPointerException.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.PracticeListPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for PracticeListPresenter. */

public final class AppointmentServiceFactory implements Factory<PracticeListPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Keeps the three references as given, with no null checks. A missing provider fails only when
	 * get() dereferences it.
	 */
	public AppointmentServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static AppointmentServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new AppointmentServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so the presenter can be built from ready dependencies without a factory instance. It
	 * adds only the null check to the module call.
	 */
	public static PracticeListPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideConfigAccess(userSessionApiService, cacheManager));
	}

	@Override
	public PracticeListPresenter get() {
		// Queries both providers afresh on each call, service first and cache manager second. Any
		// reuse of instances therefore depends on the module and the providers, not on this class.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
