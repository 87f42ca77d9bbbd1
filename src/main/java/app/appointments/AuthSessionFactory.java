package app.appointments;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

/**
 * Builds IamLinkViewModel from four providers. get() reads all four on every call, so each call
 * yields a new view model.
 */
public final class AuthSessionFactory implements su.e_2<IamLinkViewModel> {
  private final iw.a_2<AuthorizationApiService> authServiceProvider;

  private final iw.a_2<UserSessionApiService> userSessionServiceProvider;

  private final iw.a_2<KeyStoreKeyProvider> appointmentProvider;

  private final iw.a_2<CacheManager> settingsProvider;

  public AuthSessionFactory(iw.a_2<AuthorizationApiService> authServiceProvider,
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<KeyStoreKeyProvider> appointmentProvider,
      iw.a_2<CacheManager> settingsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.appointmentProvider = appointmentProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AuthSessionFactory create(
      iw.a_2<AuthorizationApiService> authServiceProvider,
      iw.a_2<UserSessionApiService> userSessionServiceProvider,
      iw.a_2<KeyStoreKeyProvider> appointmentProvider,
      iw.a_2<CacheManager> settingsProvider) {
    return new AuthSessionFactory(authServiceProvider, userSessionServiceProvider, appointmentProvider, settingsProvider);
  }

  /**
   * Argument order must match the IamLinkViewModel constructor: auth service, user session
   * service, key provider, then cache manager.
   */
  public static IamLinkViewModel newInstance(AuthorizationApiService authService,
      UserSessionApiService userSessionService, KeyStoreKeyProvider appointmentManager,
      CacheManager settingsManager) {
    return new IamLinkViewModel(authService, userSessionService, appointmentManager, settingsManager);
  }

  @Override
  public IamLinkViewModel get() {
    return newInstance(authServiceProvider.get(), userSessionServiceProvider.get(), appointmentProvider.get(), settingsProvider.get());
  }
}
