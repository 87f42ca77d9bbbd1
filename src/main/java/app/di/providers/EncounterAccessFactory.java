/*
 * Yields an app.view.documents DocumentPresenter by pulling a UserSessionApiService and a
 * CacheManager from their providers and passing them to ServiceModule.provideEncounterAccess.
 * Lookups are deferred to get and repeated on each call; the factory itself stores only the module
 * and providers.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.documents.DocumentPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncounterAccessFactory implements Factory<DocumentPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public EncounterAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentPresenter get() {
    // Arguments resolve left to right, session service then cache manager, so an exception from
    // the first provider leaves the second uncalled.
    return provideEncounterAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static EncounterAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new EncounterAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static DocumentPresenter provideEncounterAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Callers holding both objects can use this static method without a factory; a null from
    // provideEncounterAccess raises NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideEncounterAccess(userSessionApiService, config));
  }
}
