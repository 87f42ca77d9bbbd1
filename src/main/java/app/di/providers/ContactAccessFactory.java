/*
 * Creates a BaseHubPresenter by resolving a UserSessionApiService and a CacheManager through
 * stored providers and passing them to ServiceModule.provideContactAccess. The constructor and
 * create do no work beyond storing references, so lookups occur only inside get, on every call.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import app.hub.BaseHubPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactAccessFactory implements Factory<BaseHubPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public ContactAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BaseHubPresenter get() {
    // Left-to-right evaluation means the session service provider runs first; if it throws, the
    // cache provider and the module are never invoked.
    return provideContactAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ContactAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new ContactAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static BaseHubPresenter provideContactAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides returns the module's value when non-null and throws
    // NullPointerException when provideContactAccess returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactAccess(userSessionApiService, config));
  }
}
