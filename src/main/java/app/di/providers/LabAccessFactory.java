/*
 * Supplies a FileSelectPresenter by resolving a UserSessionApiService and a CacheManager from
 * providers and passing them to ServiceModule.provideLabAccess. Construction stores references
 * only, so the lookups and the module call happen on each get.
 */
package app.di.providers;

import app.presenter5.FileSelectPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LabAccessFactory implements Factory<FileSelectPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public LabAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FileSelectPresenter get() {
    // Java evaluates these arguments left to right: the session service provider runs first, then
    // the cache provider, before the static method is entered.
    return provideLabAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static LabAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new LabAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static FileSelectPresenter provideLabAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Returns the module's value unchanged if non-null; a null from provideLabAccess causes
    // checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLabAccess(userSessionApiService, config));
  }
}
