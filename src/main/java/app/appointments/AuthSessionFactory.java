/*
 * Builds IamLinkViewModel instances for Dagger. The four providers are stored once at
 * construction, and each get() reads a fresh value from every one of them and passes the four to
 * newInstance. newInstance can also be called directly by code that already holds the
 * dependencies. Nothing is cached here, so whether instances are shared depends only on how the
 * providers are scoped.
 */
package app.appointments;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

public final class AuthSessionFactory implements dagger.internal.Factory<IamLinkViewModel> {
  private final javax.inject.Provider<AuthorizationApiService> authServiceProvider;

  private final javax.inject.Provider<UserSessionApiService> userSessionServiceProvider;

  /**
   * Named appointmentProvider, yet it supplies the KeyStoreKeyProvider that becomes the third
   * constructor argument of IamLinkViewModel.
   */
  private final javax.inject.Provider<KeyStoreKeyProvider> appointmentProvider;

  /**
   * Supplies the CacheManager that the view model receives as its fourth argument,
   * settingsManager.
   */
  private final javax.inject.Provider<CacheManager> settingsProvider;

  public AuthSessionFactory(javax.inject.Provider<AuthorizationApiService> authServiceProvider,
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<KeyStoreKeyProvider> appointmentProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.appointmentProvider = appointmentProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AuthSessionFactory create(
      javax.inject.Provider<AuthorizationApiService> authServiceProvider,
      javax.inject.Provider<UserSessionApiService> userSessionServiceProvider,
      javax.inject.Provider<KeyStoreKeyProvider> appointmentProvider,
      javax.inject.Provider<CacheManager> settingsProvider) {
    return new AuthSessionFactory(authServiceProvider, userSessionServiceProvider, appointmentProvider, settingsProvider);
  }

  public static IamLinkViewModel newInstance(AuthorizationApiService authService,
      UserSessionApiService userSessionService, KeyStoreKeyProvider appointmentManager,
      CacheManager settingsManager) {
    return new IamLinkViewModel(authService, userSessionService, appointmentManager, settingsManager);
  }

  @Override
  public IamLinkViewModel get() {
    // Every provider is queried on each call, so each call yields a new view model; the argument
    // order mirrors the IamLinkViewModel constructor.
    return newInstance(authServiceProvider.get(), userSessionServiceProvider.get(), appointmentProvider.get(), settingsProvider.get());
  }
}
