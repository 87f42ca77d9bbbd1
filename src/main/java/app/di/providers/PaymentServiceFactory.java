/*
 * Supplies a PersonalDetailsPresenter to the injector from four dependencies: a
 * UserSessionApiService, an AuthorizationApiService, a CacheManager and a KeyStoreKeyProvider.
 * get() reads one provider for each and passes all four, in that order, to
 * ServiceModule.provideAuthorizedProfileAccess. The returned presenter is null-checked, so a null
 * from the module surfaces as a NullPointerException.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import com.rennevo.login.PersonalDetailsPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for PersonalDetailsPresenter. */

public final class PaymentServiceFactory implements Factory<PersonalDetailsPresenter> {
	private final ServiceModule module;

	private final Provider<UserSessionApiService> userSessionApiServiceProvider;

	private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

	private final Provider<CacheManager> sessionStoreProvider;

	/**
	 * Holds the provider of the KeyStoreKeyProvider, the fourth argument given to the module.
	 */
	private final Provider<KeyStoreKeyProvider> settingsProvider;

	/**
	 * Assigns the module and all four providers as given, with no checks. Each dependency is
	 * resolved only when get() runs, so building this factory touches none of them.
	 */
	public PaymentServiceFactory(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<CacheManager> sessionStoreProvider, Provider<KeyStoreKeyProvider> settingsProvider) {
		this.module = module;
		this.userSessionApiServiceProvider = userSessionApiServiceProvider;
		this.authorizationApiServiceProvider = authorizationApiServiceProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.settingsProvider = settingsProvider;
	}

	public static PaymentServiceFactory create(ServiceModule module, Provider<UserSessionApiService> userSessionApiServiceProvider, Provider<AuthorizationApiService> authorizationApiServiceProvider, Provider<CacheManager> sessionStoreProvider, Provider<KeyStoreKeyProvider> settingsProvider) {
		return new PaymentServiceFactory(module, userSessionApiServiceProvider, authorizationApiServiceProvider, sessionStoreProvider, settingsProvider);
	}

	/**
	 * Static variant for callers that already hold all four dependencies. The parameters go to the
	 * module unchanged and in the order received, so they must stay aligned with
	 * provideAuthorizedProfileAccess. A null result throws NullPointerException.
	 */
	public static PersonalDetailsPresenter provide(ServiceModule module, UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
		return Preconditions.checkNotNull(module.provideAuthorizedProfileAccess(userSessionApiService, authorizationApiService, cacheManager, keyStoreKeyProvider));
	}

	@Override
	public PersonalDetailsPresenter get() {
		// Providers are read left to right: session service, authorization service, cache manager,
		// then the KeyStoreKeyProvider. All four are queried again on every call, because this
		// class caches nothing.
		return provide(module, userSessionApiServiceProvider.get(), authorizationApiServiceProvider.get(), sessionStoreProvider.get(), settingsProvider.get());
	}
}
