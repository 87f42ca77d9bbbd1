/*
 * Supplies an AppointmentDetailPresenter to the injector. get() takes a UserSessionApiService and
 * a CacheManager from their providers, passes them to ServiceModule.provideNoteAccess, and returns
 * the result only if it is non-null.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import patient.AppointmentDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for AppointmentDetailPresenter. */

public final class UserProfileFactory implements Factory<AppointmentDetailPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Keeps the module and both providers as given, with no validation. A null provider fails
	 * later, in get().
	 */
	public UserProfileFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static UserProfileFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new UserProfileFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static path for callers that already hold both dependencies. If the module returns null,
	 * checkNotNull throws NullPointerException.
	 */
	public static AppointmentDetailPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideNoteAccess(userSessionApiService, cacheManager));
	}

	@Override
	public AppointmentDetailPresenter get() {
		// Reads the session service provider first and the cache manager provider second, on every
		// call. This class caches no presenter.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
