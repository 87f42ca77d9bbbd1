/*
 * Supplies a BookingPresenter to the injector. It takes a UserSessionApiService and a CacheManager
 * from its providers, passes them to ServiceModule.provideAttachmentAccess, and rejects a null
 * result with a NullPointerException.
 */
package app.di.providers;

import app.presenter.contract.BookingPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for BookingPresenter. */

public final class ReminderServiceFactory implements Factory<BookingPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Keeps the given module and providers without validating them. A null provider fails later,
	 * inside get().
	 */
	public ReminderServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static ReminderServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new ReminderServiceFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static route for callers that already hold both dependencies. Its only addition to the
	 * module call is the null check.
	 */
	public static BookingPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideAttachmentAccess(userSessionApiService, cacheManager));
	}

	@Override
	public BookingPresenter get() {
		// Both providers are read on every call, session service first. Whether repeated calls
		// share a presenter is up to the module and the providers.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
