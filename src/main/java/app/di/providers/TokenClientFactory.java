package app.di.providers;

import app.presenter.patient.AbstractSearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an AbstractSearchPresenter through ServiceModule.provideTokenClient from a session API
 * service and a CacheManager.
 */
public final class TokenClientFactory implements e_2<AbstractSearchPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public TokenClientFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AbstractSearchPresenter get() {
    // Left-to-right evaluation fetches the session service before the CacheManager. Every call
    // repeats both fetches and keeps nothing.
    return provideTokenClient(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static TokenClientFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new TokenClientFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so a factory instance is not needed.
   */
  public static AbstractSearchPresenter provideTokenClient(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideTokenClient(userSessionApiService, config));
  }
}
