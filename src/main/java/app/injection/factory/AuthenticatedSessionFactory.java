/*
 * Dagger factory that builds an NhsLoginLinkViewModel from four providers: the user session API,
 * the authorization API, a cache manager and a key store key provider. create only wraps the
 * providers. get pulls one value from each and passes them to newInstance, which calls the
 * constructor in that same order. newInstance can also be called directly with values already in
 * hand.
 */
package app.injection.factory;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedSessionFactory implements Factory<NhsLoginLinkViewModel> {
  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

  /**
   * Supplies the CacheManager that goes in as the third constructor argument.
   */
  private final Provider<CacheManager> bookingPresenterProvider;

  /**
   * Supplies the KeyStoreKeyProvider that goes in as the fourth constructor argument.
   */
  private final Provider<KeyStoreKeyProvider> patientApiProvider;

  public AuthenticatedSessionFactory(
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<CacheManager> bookingPresenterProvider,
      Provider<KeyStoreKeyProvider> patientApiProvider) {
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.authorizationApiServiceProvider = authorizationApiServiceProvider;
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.patientApiProvider = patientApiProvider;
  }

  public static AuthenticatedSessionFactory create(
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<CacheManager> bookingPresenterProvider,
      Provider<KeyStoreKeyProvider> patientApiProvider) {
    return new AuthenticatedSessionFactory(userSessionApiServiceProvider, authorizationApiServiceProvider, bookingPresenterProvider, patientApiProvider);
  }

  public static NhsLoginLinkViewModel newInstance(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
    return new NhsLoginLinkViewModel(userSessionApiService, authorizationApiService, cacheManager, keyStoreKeyProvider);
  }

  @Override
  public NhsLoginLinkViewModel get() {
    // Providers are queried on every call, so each get returns a newly constructed view model; the
    // four arguments have distinct types, so a wrong order would not compile.
    return newInstance(userSessionApiServiceProvider.get(), authorizationApiServiceProvider.get(), bookingPresenterProvider.get(), patientApiProvider.get());
  }
}
