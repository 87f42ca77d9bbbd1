/*
 * Creates a ProviderListPresenter by resolving an AuthorizationApiService, a UserSessionApiService
 * and a CacheManager, then calling ServiceModule.provideAuthPatientClient with them. The
 * constructor and create only store the module and providers; get performs the lookups and the
 * static provide method makes the module call and null check.
 */
package app.di.providers;

import app.booking.mvp.ProviderListPresenter;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthPatientClientFactory implements Factory<ProviderListPresenter> {
  private final ServiceModule module;

  private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  /**
   * Storing the providers rather than their values defers every lookup to get, so building this
   * factory never triggers construction of the API services or the cache manager.
   */
  public AuthPatientClientFactory(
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
  public ProviderListPresenter get() {
    // The three lookups happen in argument order: authorization service, then session service,
    // then cache manager. An exception from an earlier provider skips the later ones and the
    // module call.
    return provideAuthPatientClient(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthPatientClientFactory create(
      ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AuthPatientClientFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  public static ProviderListPresenter provideAuthPatientClient(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    // The argument order here must match provideAuthPatientClient's parameters exactly; a null
    // return from the module raises NullPointerException through checkNotNullFromProvides rather
    // than reaching callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthPatientClient(authorizationApiService, userSessionApiService, config));
  }
}
