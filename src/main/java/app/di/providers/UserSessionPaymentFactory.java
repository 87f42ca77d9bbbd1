/*
 * Creates an AppointmentDetailsPresenter by passing a UserSessionApiService, a CacheManager and a
 * KeyStoreKeyProvider to AppModule.provideSessionClient. get() resolves the three Providers and
 * delegates to the static providePayment, which holds the null check and can be called directly.
 * The factory stores only the Providers, so each get() repeats the module call with freshly
 * resolved arguments.
 */
package app.di.providers;

import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import appointment.mvp.AppointmentDetailsPresenter;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionPaymentFactory implements Factory<AppointmentDetailsPresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  private final Provider<CacheManager> sessionCache;

  /**
   * Typed as a KeyStoreKeyProvider and passed third to provideSessionClient.
   */
  private final Provider<KeyStoreKeyProvider> clock;

  public UserSessionPaymentFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                   Provider<CacheManager> sessionCache,
                                   Provider<KeyStoreKeyProvider> clock) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
    this.clock = clock;
  }

  public static UserSessionPaymentFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache,
      Provider<KeyStoreKeyProvider> clock) {
    return new UserSessionPaymentFactory(module, userSessionApi, sessionCache, clock);
  }

  public static AppointmentDetailsPresenter providePayment(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache, KeyStoreKeyProvider clock) {
    // Preconditions.checkNotNull throws NullPointerException if provideSessionClient returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.provideSessionClient(userSessionApi, sessionCache, clock));
  }

  @Override
  public AppointmentDetailsPresenter get() {
    // Java resolves these left to right: userSessionApi, sessionCache, then clock.
    return providePayment(module, userSessionApi.get(), sessionCache.get(), clock.get());
  }
}
