/*
 * Supplies an AppointmentsPresenter to the injector. It takes a UserSessionApiService and a
 * CacheManager from its providers, passes them to ServiceModule.provideReminderAccess, and returns
 * the result only when it is non-null.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import patient.AppointmentsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for AppointmentsPresenter. */

public final class PatientProfileFactory implements Factory<AppointmentsPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Records the three references without null checks. Problems with them surface in get().
	 */
	public PatientProfileFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static PatientProfileFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new PatientProfileFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static path for callers that already have both dependencies. A null module result becomes a
	 * NullPointerException here, not a null presenter.
	 */
	public static AppointmentsPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideReminderAccess(userSessionApiService, cacheManager));
	}

	@Override
	public AppointmentsPresenter get() {
		// Queries the session service provider, then the cache manager provider, on each call.
		// This factory caches no presenter.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
