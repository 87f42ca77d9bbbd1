package app.di.providers;

import app.booking.mvp.ProviderListPresenter;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the app.booking.mvp ProviderListPresenter. CoreFactory builds a different class with the
 * same simple name, from appointment.mvp.
 */
public final class AuthPatientClientFactory implements e_2<ProviderListPresenter> {
  private final ServiceModule module;

  private final a_2<AuthorizationApiService> authorizationApiServiceProvider;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public AuthPatientClientFactory(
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
  public ProviderListPresenter get() {
    // On every call the authorization service, session service and CacheManager are fetched in
    // that order, because Java evaluates arguments left to right. No result is cached here.
    return provideAuthPatientClient(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthPatientClientFactory create(
      ServiceModule module,
      a_2<AuthorizationApiService> authorizationApiServiceProvider,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new AuthPatientClientFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so callers can build one without creating a factory.
   */
  public static ProviderListPresenter provideAuthPatientClient(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    return i_2.e(
        instance.provideAuthPatientClient(authorizationApiService, userSessionApiService, config));
  }
}
