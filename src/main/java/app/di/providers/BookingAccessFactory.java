package app.di.providers;

import app.presenter5.SearchPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the app.presenter5 SearchPresenter through provideBookingAccess. Do not confuse it with
 * the appointment.mvp type of the same simple name.
 */
public final class BookingAccessFactory implements e_2<SearchPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public BookingAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SearchPresenter get() {
    // The session service is fetched before the CacheManager on each call, and nothing is cached
    // by this factory.
    return provideBookingAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static BookingAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new BookingAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static SearchPresenter provideBookingAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideBookingAccess(userSessionApiService, config));
  }
}
