package app.di.providers;

import app.presentation.MessagePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a MessagePresenter through ServiceModule.provideCredentialStore from a
 * UserSessionApiService and a CacheManager. Construction is deferred to get().
 */
public final class UserSessionServiceFactory implements e_2<MessagePresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public UserSessionServiceFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MessagePresenter get() {
    // Arguments are evaluated left to right, so the session service is fetched before the
    // CacheManager on every call. No result is kept.
    return provideCredentialStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static UserSessionServiceFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new UserSessionServiceFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static MessagePresenter provideCredentialStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideCredentialStore(userSessionApiService, config));
  }
}
