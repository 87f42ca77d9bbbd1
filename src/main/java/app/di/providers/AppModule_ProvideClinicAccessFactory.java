/*
 * Produces BaseMedicationPresenter instances via Dagger's Factory interface: every get() asks its
 * two providers for a UserSessionApiService and a CacheManager, then calls provideClinicAccess on
 * the held AppModule with them. No instance is remembered between calls, so reuse depends on the
 * providers and the module.
 */
package app.di.providers;

import app.presenter.patient.BaseMedicationPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClinicAccessFactory implements Factory<BaseMedicationPresenter> {
  private final AppModule module;

  /**
   * Looked up inside get() on each request, never in the constructor, so the API service is
   * resolved late.
   */
  private final Provider<UserSessionApiService> apiServiceProvider;

  private final Provider<CacheManager> sessionManagerProvider;

  public AppModule_ProvideClinicAccessFactory(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvideClinicAccessFactory create(
      AppModule module,
      Provider<UserSessionApiService> apiServiceProvider,
      Provider<CacheManager> sessionManagerProvider) {
    // Validates nothing; null arguments only show up as a failure inside get().
    return new AppModule_ProvideClinicAccessFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static, so code holding both dependencies can skip the factory; the output passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BaseMedicationPresenter provide(AppModule module, UserSessionApiService apiService, CacheManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideClinicAccess(apiService, sessionManager));
  }

  /**
   * If provideClinicAccess yields null, checkNotNullFromProvides throws NullPointerException
   * instead of returning it.
   */
  @Override
  public BaseMedicationPresenter get() {
    return provide(module, apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
