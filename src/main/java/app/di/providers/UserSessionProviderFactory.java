/*
 * Supplies an AppointmentSummaryPresenter by passing a UserSessionApiService and a CacheManager to
 * AppModule.provideTimerStore. get() resolves both Providers and calls the static
 * provideUserSessionDependent, which applies the null check and works without an instance. Since
 * only the Providers are stored, every get() reruns the module method with freshly resolved
 * arguments.
 */
package app.di.providers;

import appointment.mvp.AppointmentSummaryPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionProviderFactory implements Factory<AppointmentSummaryPresenter> {
  private final AppModule module;

  /**
   * Held unresolved; its get() runs once per call to this factory's get().
   */
  private final Provider<UserSessionApiService> userSessionApiService;

  private final Provider<CacheManager> sessionCache;

  public UserSessionProviderFactory(AppModule module, Provider<UserSessionApiService> userSessionApiService,
                                    Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApiService = userSessionApiService;
    this.sessionCache = sessionCache;
  }

  public static UserSessionProviderFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApiService, Provider<CacheManager> sessionCache) {
    return new UserSessionProviderFactory(module, userSessionApiService, sessionCache);
  }

  public static AppointmentSummaryPresenter provideUserSessionDependent(AppModule module,
      UserSessionApiService userSessionApiService, CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException if provideTimerStore returns null.
    return Preconditions.checkNotNull(module.provideTimerStore(userSessionApiService, sessionCache));
  }

  @Override
  public AppointmentSummaryPresenter get() {
    // userSessionApiService is resolved before sessionCache, matching the module method's
    // parameter order.
    return provideUserSessionDependent(module, userSessionApiService.get(), sessionCache.get());
  }
}
