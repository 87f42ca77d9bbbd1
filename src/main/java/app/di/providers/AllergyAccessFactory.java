/*
 * Produces an UploadPresenter by fetching a UserSessionApiService and a CacheManager from stored
 * providers and handing them to ServiceModule.provideAllergyAccess. Construction resolves nothing,
 * so dependencies are looked up only when get is called, and again on every call.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.view.documents.UploadPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergyAccessFactory implements Factory<UploadPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public AllergyAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UploadPresenter get() {
    // Arguments are evaluated in order, session service first and cache manager second; if either
    // provider throws, the module method is never reached.
    return provideAllergyAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static AllergyAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new AllergyAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static UploadPresenter provideAllergyAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Callers can use this static method directly with ready objects; a null from the module is
    // turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAllergyAccess(userSessionApiService, config));
  }
}
