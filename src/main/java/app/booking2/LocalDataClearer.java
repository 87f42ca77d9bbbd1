/*
 * Resets the booking flow's local state on subscription. The stored Booking, FilterSet and
 * Availability are cleared, and the TimedFlag and SearchCriteria caches are emptied.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.FilterSet;
import app.model7.SearchCriteria;
import app.model7.TimedFlag;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class LocalDataClearer extends BaseUseCase<Completable, Void> {

  public LocalDataClearer(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable clearAll(Void unused) {
    return Completable.fromAction(() -> {
      clearLocalCaches();
    });
  }

  /**
   * An exception from any step ends the Completable with an error, and the later steps are not
   * done.
   */
  private void clearLocalCaches() throws Throwable {
    ServiceLocator.clearCache(Booking.class);
    ServiceLocator.clearCache(FilterSet.class);
    ServiceLocator.clearCache(Availability.class);
    ServiceLocator.getCache(TimedFlag.class).clear(false);
    ServiceLocator.getCache(SearchCriteria.class).clear(false);
  }
}
