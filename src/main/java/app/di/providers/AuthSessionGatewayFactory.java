/*
 * Builds a PhoneNumberPresenter from an AuthorizationApiService, a UserSessionApiService and a
 * CacheManager, each pulled from a stored provider and passed to
 * ServiceModule.provideAuthSessionGateway. Nothing is resolved at construction, and each get call
 * repeats the lookups and the module call, with no caching here.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.PhoneNumberPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSessionGatewayFactory implements Factory<PhoneNumberPresenter> {
  private final ServiceModule module;

  private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  /**
   * Only references are stored here; none of the three providers is invoked until get, so the
   * factory can be created before its dependencies are ready to build.
   */
  public AuthSessionGatewayFactory(
      ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.authorizationApiServiceProvider = authorizationApiServiceProvider;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PhoneNumberPresenter get() {
    // Providers are called left to right, authorization service first, session service second,
    // cache manager last; a failure in any of them stops the chain before the module is called.
    return provideAuthSessionGateway(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthSessionGatewayFactory create(
      ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AuthSessionGatewayFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  public static PhoneNumberPresenter provideAuthSessionGateway(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    // The static form lets code that already holds the three objects skip the providers;
    // checkNotNullFromProvides throws NullPointerException if provideAuthSessionGateway yields
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthSessionGateway(authorizationApiService, userSessionApiService, config));
  }
}
