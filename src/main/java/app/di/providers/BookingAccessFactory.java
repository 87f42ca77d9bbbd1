/*
 * Supplies an app.presenter5 SearchPresenter by fetching a UserSessionApiService and a
 * CacheManager from their providers and calling ServiceModule.provideBookingAccess with them. The
 * providers stay untouched until get runs, and no instance is cached by this class.
 */
package app.di.providers;

import app.presenter5.SearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingAccessFactory implements Factory<SearchPresenter> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<CacheManager> configProvider;

  public BookingAccessFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call performs both lookups, session service first and cache manager second, then
    // delegates to the static method below.
    return provideBookingAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static BookingAccessFactory create(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<CacheManager> configProvider) {
    return new BookingAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static SearchPresenter provideBookingAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    // Usable directly when the caller already has both objects; a null from provideBookingAccess
    // surfaces as a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingAccess(userSessionApiService, config));
  }
}
