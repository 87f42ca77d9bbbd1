package app.di.providers;

import app.presentation.ProgressPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Supplies ProgressPresenter through provideTokenStore, so callers receive a
 * FormSectionsPresenter.
 */
public final class ServiceModule_ProvideTokenFactory
    implements e_2<ProgressPresenter> {

  private final ServiceModule module;
  private final a_2<UserSessionApiService> userSessionApiProvider;
  private final a_2<CacheManager> cacheManagerProvider;

  public ServiceModule_ProvideTokenFactory(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.userSessionApiProvider = userSessionApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ProgressPresenter get() {
    // Both dependencies are fetched on every call, session service first. The module builds a new
    // presenter each time.
    return provideTokenStoreInstance(module, userSessionApiProvider.get(),
        cacheManagerProvider.get());
  }

  public static ServiceModule_ProvideTokenFactory create(ServiceModule module,
      a_2<UserSessionApiService> userSessionApiProvider,
      a_2<CacheManager> cacheManagerProvider) {
    return new ServiceModule_ProvideTokenFactory(module, userSessionApiProvider,
        cacheManagerProvider);
  }

  /**
   * Static form for code that already holds resolved dependencies.
   */
  public static ProgressPresenter provideTokenStoreInstance(
      ServiceModule instance, UserSessionApiService userSessionApi, CacheManager cacheManager) {
    return i_2
        .e(instance.provideTokenStore(userSessionApi, cacheManager));
  }
}
