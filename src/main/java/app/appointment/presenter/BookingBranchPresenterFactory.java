/*
 * Dagger factory that creates a BookingBranchPresenter from an API service and a cache manager.
 * get asks both providers for values on every call, so each call yields a new presenter with its
 * own loaders. newInstance builds one from values already in hand.
 */
package app.appointment.presenter;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BookingBranchPresenterFactory implements Factory<BookingBranchPresenter> {

  private final Provider<UserSessionApiService> serviceProvider;

  /**
   * Supplies the cache manager, not a view.
   */
  private final Provider<CacheManager> viewProvider;

  public BookingBranchPresenterFactory(
      Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> viewProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BookingBranchPresenter get() {
    return newInstance(serviceProvider.get(), viewProvider.get());
  }

  public static BookingBranchPresenterFactory create(
      Provider<UserSessionApiService> serviceProvider, Provider<CacheManager> viewProvider) {
    return new BookingBranchPresenterFactory(serviceProvider, viewProvider);
  }

  public static BookingBranchPresenter newInstance(UserSessionApiService service, CacheManager cacheManager) {
    return new BookingBranchPresenter(service, cacheManager);
  }
}
