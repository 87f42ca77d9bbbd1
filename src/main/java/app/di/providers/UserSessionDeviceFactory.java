/*
 * Produces a BaseMedicationsPresenter from AppModule.providePreferenceAccess, fed with a
 * UserSessionApiService and a CacheManager. get() pulls a value from each Provider and forwards to
 * the static provideDevice, which applies the null check. Nothing is cached between calls, so each
 * get() runs the module method again.
 */
package app.di.providers;

import app.adapters.BaseMedicationsPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionDeviceFactory implements Factory<BaseMedicationsPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * The constructor only stores this Provider; it is asked for a CacheManager inside get().
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionDeviceFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                  Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionDeviceFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionDeviceFactory(module, userSessionApi, sessionCache);
  }

  public static BaseMedicationsPresenter provideDevice(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull throws NullPointerException when providePreferenceAccess returns
    // null.
    return Preconditions.checkNotNull(module.providePreferenceAccess(userSessionApi, sessionCache));
  }

  @Override
  public BaseMedicationsPresenter get() {
    // userSessionApi is resolved before sessionCache on each call.
    return provideDevice(module, userSessionApi.get(), sessionCache.get());
  }
}
