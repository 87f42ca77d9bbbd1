/*
 * Emits, as one list, the cached search criteria picked out by a date filter built from the given
 * date and the booking's current clinician. The cache is fetched when the method is called, but
 * the booking is read and the filter run only on subscription. The result is a single list, which
 * is empty when nothing matches.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.dates.RecordFilters;
import app.model7.Booking;
import app.model7.SearchCriteria;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class DailyItemsLoader extends BaseUseCase<Observable<List<SearchCriteria>>, Date> {

  public DailyItemsLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<List<SearchCriteria>> loadItemsByDate(final Date date) {
    final EntityCache<SearchCriteria> cache = ServiceLocator.getCache(SearchCriteria.class);
    return Observable.fromCallable(() -> fetchItems(cache, date)).flatMapIterable(value -> asIterable(value)).toList().toObservable();
  }

  private Collection<SearchCriteria> fetchItems(EntityCache<SearchCriteria> cache, Date date) throws Exception {
    Booking booking = ServiceLocator.get(Booking.class);
    return cache.findAll(RecordFilters.filterByDate(serviceLocator, date, booking.getClinician()));
  }

  private static <T> Iterable<T> asIterable(Collection<T> value) throws Throwable {
    return value;
  }
}
