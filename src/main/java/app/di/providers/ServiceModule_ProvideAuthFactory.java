/*
 * Supplies ContactCardPresenter. get() draws the authorization service, session service, cache and
 * key-store provider from four providers and hands them to
 * ServiceModule.provideAuthorizedAccountStore, which returns a new AccountDetailsPresenter. The
 * providers are read on every call, so each get() builds a separate presenter.
 */
package app.di.providers;

import appointment.mvp.ContactCardPresenter;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAuthFactory
    implements Factory<ContactCardPresenter> {

  private final ServiceModule module;
  private final Provider<AuthorizationApiService> authorizationApiProvider;
  private final Provider<UserSessionApiService> userSessionApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  /**
   * Feeds the parameter that the module method calls keyStorage.
   */
  private final Provider<KeyStoreKeyProvider> keyProviderProvider;

  public ServiceModule_ProvideAuthFactory(ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiProvider,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<KeyStoreKeyProvider> keyProviderProvider) {
    this.module = module;
    this.authorizationApiProvider = authorizationApiProvider;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  /**
   * The provider order in this call follows provideAuthorizedAccountStore's parameters:
   * authorization, session, cache, key provider.
   */
  @Override
  public ContactCardPresenter get() {
    return provideAuthorizedSessionInstance(module, authorizationApiProvider.get(),
        userSessionApiProvider.get(),
        cacheManagerProvider.get(), keyProviderProvider.get());
  }

  /**
   * Only wraps the constructor; no dependency is fetched until get() is called.
   */
  public static ServiceModule_ProvideAuthFactory create(ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiProvider,
      Provider<UserSessionApiService> userSessionApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<KeyStoreKeyProvider> keyProviderProvider) {
    return new ServiceModule_ProvideAuthFactory(module, authorizationApiProvider,
        userSessionApiProvider, cacheManagerProvider, keyProviderProvider);
  }

  /**
   * Static, so the construction and null check can run without a factory instance; a null result
   * from the module method throws a NullPointerException here.
   */
  public static ContactCardPresenter provideAuthorizedSessionInstance(
      ServiceModule instance, AuthorizationApiService authorizationApi,
      UserSessionApiService userSessionApi,
      CacheManager cacheManager, KeyStoreKeyProvider keyStorage) {
    return Preconditions
        .checkNotNullFromProvides(
            instance.provideAuthorizedAccountStore(authorizationApi, userSessionApi, cacheManager,
                keyStorage));
  }
}
