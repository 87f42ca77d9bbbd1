/*
 * Creates a MessagePresenter by resolving a UserSessionApiService and a CacheManager from stored
 * providers and passing them to ServiceModule.provideCredentialStore. The constructor and create
 * only keep references, so lookups happen inside get, again on every call.
 */
package app.di.providers;

import app.presentation.MessagePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionServiceFactory implements Factory<MessagePresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public UserSessionServiceFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MessagePresenter get() {
    // Left-to-right evaluation resolves the session service before the cache manager; if either
    // provider throws, the module is not called.
    return provideCredentialStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static UserSessionServiceFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new UserSessionServiceFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static MessagePresenter provideCredentialStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // checkNotNullFromProvides returns a non-null module result unchanged and throws
    // NullPointerException when provideCredentialStore returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialStore(userSessionApiService, config));
  }
}
