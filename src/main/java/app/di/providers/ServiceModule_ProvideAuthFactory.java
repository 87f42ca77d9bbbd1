package app.di.providers;

import appointment.mvp.ContactCardPresenter;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies ContactCardPresenter through provideAuthorizedAccountStore, which builds an
 * AccountDetailsPresenter from four dependencies.
 */
public final class ServiceModule_ProvideAuthFactory
    implements e_2<ContactCardPresenter> {

  private final ServiceModule module;
  private final a_2<AuthorizationApiService> authorizationApiProvider;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;
  private final a_2<KeyStoreKeyProvider> keyProviderProvider;

  public ServiceModule_ProvideAuthFactory(ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiProvider,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider,
      a_2<KeyStoreKeyProvider> keyProviderProvider) {
    this.module = module;
    this.authorizationApiProvider = authorizationApiProvider;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  @Override
  public ContactCardPresenter get() {
    // Providers are read in the order authorization service, session service, cache, key provider.
    // This matches the parameter order of provideAuthorizedAccountStore, and every call yields a
    // new presenter.
    return provideAuthorizedSessionInstance(module, authorizationApiProvider.get(),
        userSessionApiProvider.get(),
        cacheManagerProvider.get(), keyProviderProvider.get());
  }

  public static ServiceModule_ProvideAuthFactory create(ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiProvider,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider,
      a_2<KeyStoreKeyProvider> keyProviderProvider) {
    return new ServiceModule_ProvideAuthFactory(module, authorizationApiProvider,
        userSessionApiProvider, cacheManagerProvider, keyProviderProvider);
  }

  /**
   * Delegates to provideAuthorizedAccountStore, not to a method named AuthorizedSession. The key
   * provider, named keyStorage here, is passed last.
   */
  public static ContactCardPresenter provideAuthorizedSessionInstance(
      ServiceModule instance, AuthorizationApiService authorizationApi,
      UserSessionApiService userSessionApi,
      CacheManager cacheManager, KeyStoreKeyProvider keyStorage) {
    return i_2
        .e(
            instance.provideAuthorizedAccountStore(authorizationApi, userSessionApi, cacheManager,
                keyStorage));
  }
}
