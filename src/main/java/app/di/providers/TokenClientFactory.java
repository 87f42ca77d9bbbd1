/*
 * Supplies an AbstractSearchPresenter by fetching a UserSessionApiService and a CacheManager from
 * their providers and passing them to ServiceModule.provideTokenClient. Nothing is resolved at
 * construction, and each get call performs fresh lookups, as this class caches nothing.
 */
package app.di.providers;

import app.presenter.patient.AbstractSearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenClientFactory implements Factory<AbstractSearchPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public TokenClientFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AbstractSearchPresenter get() {
    // Both providers are queried in argument order, session service first and cache manager
    // second, before the static method runs.
    return provideTokenClient(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static TokenClientFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new TokenClientFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AbstractSearchPresenter provideTokenClient(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Callers with both objects can use this directly; checkNotNullFromProvides throws
    // NullPointerException if provideTokenClient returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenClient(userSessionApiService, config));
  }
}
