package app.injection.factory;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import factory.Factory;

import provider.Provider2;

/**
 * Builds a new NhsLoginLinkViewModel on every get(), pulling each dependency from its provider at
 * that moment.
 */
public final class AuthenticatedSessionFactory implements Factory<NhsLoginLinkViewModel> {
  private final Provider2<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider2<AuthorizationApiService> authorizationApiServiceProvider;

  /**
   * Despite its name, this provider supplies the CacheManager.
   */
  private final Provider2<CacheManager> bookingPresenterProvider;

  /**
   * Despite its name, this provider supplies the KeyStoreKeyProvider.
   */
  private final Provider2<KeyStoreKeyProvider> patientApiProvider;

  public AuthenticatedSessionFactory(
      Provider2<UserSessionApiService> userSessionApiServiceProvider,
      Provider2<AuthorizationApiService> authorizationApiServiceProvider,
      Provider2<CacheManager> bookingPresenterProvider,
      Provider2<KeyStoreKeyProvider> patientApiProvider) {
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.authorizationApiServiceProvider = authorizationApiServiceProvider;
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.patientApiProvider = patientApiProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order must match the
   * constructor.
   */
  public static AuthenticatedSessionFactory create(
      Provider2<UserSessionApiService> userSessionApiServiceProvider,
      Provider2<AuthorizationApiService> authorizationApiServiceProvider,
      Provider2<CacheManager> bookingPresenterProvider,
      Provider2<KeyStoreKeyProvider> patientApiProvider) {
    return new AuthenticatedSessionFactory(userSessionApiServiceProvider, authorizationApiServiceProvider, bookingPresenterProvider, patientApiProvider);
  }

  /**
   * Creates the view model directly from resolved instances, bypassing the providers.
   */
  public static NhsLoginLinkViewModel newInstance(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
    return new NhsLoginLinkViewModel(userSessionApiService, authorizationApiService, cacheManager, keyStoreKeyProvider);
  }

  @Override
  public NhsLoginLinkViewModel get() {
    // Providers are resolved in constructor order. A scoped provider hands back a shared instance
    // here, so only the view model is guaranteed to be new.
    return newInstance(userSessionApiServiceProvider.get(), authorizationApiServiceProvider.get(), bookingPresenterProvider.get(), patientApiProvider.get());
  }
}
