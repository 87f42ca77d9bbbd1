package app.di.providers;

import app.repo.CacheManager;
import app.view.documents.UploadPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an app.view.documents UploadPresenter through ServiceModule.provideAllergyAccess. The a_2
 * fields defer all construction to get().
 */
public final class AllergyAccessFactory implements e_2<UploadPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public AllergyAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UploadPresenter get() {
    // Both dependencies are fetched anew on every call, session service first. No result is kept
    // in this factory.
    return provideAllergyAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static AllergyAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new AllergyAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static UploadPresenter provideAllergyAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideAllergyAccess(userSessionApiService, config));
  }
}
