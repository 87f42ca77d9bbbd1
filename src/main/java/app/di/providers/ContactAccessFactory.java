package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import hub.BaseHubPresenter;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a hub BaseHubPresenter through ServiceModule.provideContactAccess. Construction waits
 * until get() is called.
 */
public final class ContactAccessFactory implements e_2<BaseHubPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public ContactAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BaseHubPresenter get() {
    // The session service is fetched before the CacheManager on every call. This factory stores
    // neither of them, nor the result.
    return provideContactAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ContactAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new ContactAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so callers holding both values can skip the factory.
   */
  public static BaseHubPresenter provideContactAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideContactAccess(userSessionApiService, config));
  }
}
