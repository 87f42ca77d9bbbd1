package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.SearchPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the appointment.mvp SearchPresenter, which differs from the app.presenter5
 * SearchPresenter that BookingAccessFactory builds. The imports decide which one a binding means.
 */
public final class AuthorizedServiceFactory implements e_2<SearchPresenter> {
  private final ServiceModule module;

  private final a_2<AuthorizationApiService> authorizationApiServiceProvider;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public AuthorizedServiceFactory(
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
  public SearchPresenter get() {
    // All three a_2 fields are read on every call: authorization service first, then session
    // service, then CacheManager. Nothing is cached here.
    return provideAuthAccountClient(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthorizedServiceFactory create(
      ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiServiceProvider,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new AuthorizedServiceFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so a caller already holding the three values can build one without a factory instance.
   */
  public static SearchPresenter provideAuthAccountClient(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    return i_2.e(
        instance.provideAuthAccountClient(authorizationApiService, userSessionApiService, config));
  }
}
