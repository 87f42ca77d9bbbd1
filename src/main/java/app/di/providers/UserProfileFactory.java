package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.Provider2;
import patient.AppointmentDetailPresenter;
import su.Factory;
import su.NullGuard;

/* Factory for AppointmentDetailPresenter. */

public final class UserProfileFactory implements Factory<AppointmentDetailPresenter> {
	/**
	 * Builds AppointmentDetailPresenter through the module's provideNoteAccess. Nothing built is
	 * stored in this factory.
	 */
	private final ServiceModule module;

	private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

	/**
	 * Supplies the CacheManager that the module receives second.
	 */
	private final Provider2<CacheManager> sessionStoreProvider;

	public UserProfileFactory(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static UserProfileFactory create(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		return new UserProfileFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static so it can run with dependencies that are already resolved. get() is its only caller
	 * shown here.
	 */
	public static AppointmentDetailPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return NullGuard.checkNotNull(module.provideNoteAccess(userSessionApiService, cacheManager));
	}

	@Override
	public AppointmentDetailPresenter get() {
		// Providers are called left to right, so if the first throws, the second and the module
		// are not reached.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
