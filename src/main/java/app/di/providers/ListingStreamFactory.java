/*
 * Supplies a ListPresenter typed to ListView of NotificationMessage to the injector. get() takes a
 * UserSessionApiService and a CacheManager from their providers and passes them to
 * ServiceModule.provideLookupAccess. The result is null-checked before it is returned.
 */
package app.di.providers;

import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import messages.model.NotificationMessage;
import app.repo.CacheManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for ListPresenter<ListView<NotificationMessage>>. */

public final class ListingStreamFactory implements Factory<ListPresenter<ListView<NotificationMessage>>> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Stores the module and both providers as given, without validation. A null provider fails
	 * only inside get().
	 */
	public ListingStreamFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	public static ListingStreamFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<CacheManager> sessionStoreProvider) {
		return new ListingStreamFactory(module, userSessionApiServiceProvider, sessionStoreProvider);
	}

	/**
	 * Static, so callers holding both dependencies can build the presenter without a factory. The
	 * full generic type is kept in the return type so the injector can match it exactly. A null
	 * from the module throws NullPointerException.
	 */
	public static ListPresenter<ListView<NotificationMessage>> provide(ServiceModule module, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
		return Preconditions.checkNotNull(module.provideLookupAccess(userSessionApiService, cacheManager));
	}

	@Override
	public ListPresenter<ListView<NotificationMessage>> get() {
		// Reads the session service provider, then the cache manager provider, on each call.
		// Nothing is cached between calls.
		return provide(module, userSessionApiServiceProvider.get(), sessionStoreProvider.get());
	}
}
