/*
 * Hands out an appointment.mvp SearchPresenter by resolving an AuthorizationApiService, a
 * UserSessionApiService and a CacheManager and passing them to
 * ServiceModule.provideAuthAccountClient. The factory holds only the module and providers, so
 * every get call runs the lookups and the module method again.
 */
package app.di.providers;

import app.repo.CacheManager;
import appointment.mvp.SearchPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizedServiceFactory implements Factory<SearchPresenter> {
  private final ServiceModule module;

  private final Provider<AuthorizationApiService> authorizationApiServiceProvider;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  /**
   * Storing providers keeps construction cheap: no service or cache object is built until get is
   * first called.
   */
  public AuthorizedServiceFactory(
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
  public SearchPresenter get() {
    // Evaluation order is authorization service, session service, cache manager; the static
    // provideAuthAccountClient then receives already-resolved objects.
    return provideAuthAccountClient(
        module,
        authorizationApiServiceProvider.get(),
        userSessionApiServiceProvider.get(),
        configProvider.get());
  }

  public static AuthorizedServiceFactory create(
      ServiceModule module,
      Provider<AuthorizationApiService> authorizationApiServiceProvider,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AuthorizedServiceFactory(
        module, authorizationApiServiceProvider, userSessionApiServiceProvider, configProvider);
  }

  public static SearchPresenter provideAuthAccountClient(
      ServiceModule instance,
      AuthorizationApiService authorizationApiService,
      UserSessionApiService userSessionApiService,
      CacheManager config) {
    // A null from the module method becomes a NullPointerException via checkNotNullFromProvides,
    // so a returned SearchPresenter is always non-null; the argument order must match the module's
    // parameter list.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthAccountClient(authorizationApiService, userSessionApiService, config));
  }
}
