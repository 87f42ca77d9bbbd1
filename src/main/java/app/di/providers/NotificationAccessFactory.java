/*
 * Yields a ViewPresenter by resolving a UserSessionApiService and a CacheManager through their
 * providers and passing them to ServiceModule.provideNotificationAccess. Only references are held,
 * so each get call performs fresh lookups and a fresh module call.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.views.ViewPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationAccessFactory implements Factory<ViewPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public NotificationAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ViewPresenter get() {
    // Left-to-right argument evaluation means the session service provider runs first; a failure
    // there skips the cache lookup and the module call.
    return provideNotificationAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static NotificationAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new NotificationAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ViewPresenter provideNotificationAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides returns a non-null module result as is and throws
    // NullPointerException when provideNotificationAccess returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationAccess(userSessionApiService, config));
  }
}
