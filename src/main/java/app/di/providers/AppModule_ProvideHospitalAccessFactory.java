/*
 * Supplies ProfilePresenter through Dagger's Factory interface: each get() reads a
 * UserSessionApiService and a CacheManager from their providers and passes both, with the held
 * AppModule, to provideHospitalAccess. No result is cached here.
 */
package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import profile.ProfilePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHospitalAccessFactory implements Factory<ProfilePresenter> {
  private final AppModule module;

  /**
   * Read on each get(), so the API service is resolved only when a presenter is requested.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideHospitalAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideHospitalAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    return new AppModule_ProvideHospitalAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already has both dependencies can skip the factory; a null from
   * provideHospitalAccess makes checkNotNullFromProvides throw NullPointerException instead of
   * returning null.
   */
  public static ProfilePresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideHospitalAccess(apiService, sessionManager));
  }

  @Override
  public ProfilePresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
