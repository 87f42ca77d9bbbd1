package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.PhoneNumberPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a PhoneNumberPresenter through provideAuthSessionGateway. It needs both the authorization
 * and the session API services, plus a CacheManager.
 */
public final class AuthSessionGatewayFactory implements e_2<PhoneNumberPresenter> {
  private final ServiceModule module;

  private final a_2<AuthorizationApiService> authorizationApiServiceProvider;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public AuthSessionGatewayFactory(
      ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiServiceProvider,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.authorizationApiServiceProvider = authorizationApiServiceProvider;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PhoneNumberPresenter get() {
    // The three a_2 fields are read in argument order on every call: authorization service,
    // session service, CacheManager. This factory caches none of them, nor the result.
    return provideAuthSessionGateway(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthSessionGatewayFactory create(
      ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiServiceProvider,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new AuthSessionGatewayFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so a caller holding all three values can skip the factory.
   */
  public static PhoneNumberPresenter provideAuthSessionGateway(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    return i_2.e(
        instance.provideAuthSessionGateway(authorizationApiService, userSessionApiService, config));
  }
}
