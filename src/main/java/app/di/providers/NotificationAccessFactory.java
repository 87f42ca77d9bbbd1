package app.di.providers;

import app.repo.CacheManager;
import app.views.ViewPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an app.views ViewPresenter through provideNotificationAccess. Only the a_2 fields are
 * stored until get() runs.
 */
public final class NotificationAccessFactory implements e_2<ViewPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public NotificationAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ViewPresenter get() {
    // Each call reads both a_2 fields again, session service first, and hands them straight to the
    // module. Nothing is kept here.
    return provideNotificationAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static NotificationAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new NotificationAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ViewPresenter provideNotificationAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideNotificationAccess(userSessionApiService, config));
  }
}
