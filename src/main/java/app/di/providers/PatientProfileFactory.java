package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.Provider2;
import patient.AppointmentsPresenter;
import su.Factory;
import su.NullGuard;

/* Factory for AppointmentsPresenter. */

public final class PatientProfileFactory implements Factory<AppointmentsPresenter> {
	/**
	 * Builds patient.AppointmentsPresenter, which is a different type from the
	 * presenters.AppointmentsPresenter built by SessionProviderFactory. Its source is
	 * provideReminderAccess.
	 */
	private final ServiceModule module;

	private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

	/**
	 * Supplies the CacheManager handed to the module second.
	 */
	private final Provider2<CacheManager> sessionStoreProvider;

	public PatientProfileFactory(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static PatientProfileFactory create(ServiceModule module, Provider2<UserSessionApiService> userSessionApiServiceProvider, Provider2<CacheManager> sessionStoreProvider) {
		return new PatientProfileFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	public static AppointmentsPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return NullGuard.checkNotNull(module.provideReminderAccess(userSessionApiService, cacheManager));
	}

	@Override
	public AppointmentsPresenter get() {
		// Both providers are asked again on every call, the session service first.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
