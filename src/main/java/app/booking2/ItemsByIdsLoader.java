/*
 * Looks up cached booking entries whose value appears in a given id list and emits them as one
 * list. A null or empty id list returns every cached entry rather than none. The cache is queried
 * when loadItemsByIds is called, not when the stream is subscribed.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.model7.BookingEntry;
import app.repo.CacheManager;
import app.repo.EntityCache;

public class ItemsByIdsLoader extends BaseUseCase<Observable<List<BookingEntry>>, List<String>> {

    public ItemsByIdsLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<List<BookingEntry>> loadItemsByIds(final List<String> ids) {
        final EntityCache<BookingEntry> timesCache = ServiceLocator.getCache(BookingEntry.class);
        Observable entriesSource;

        if (ids != null && !ids.isEmpty()) {
            entriesSource = Observable.just(timesCache.findAll(item -> containsId(ids, item)));
        } else {
            entriesSource = Observable.just(timesCache.getAll());
        }

        return entriesSource
                .flatMapIterable(entries -> entries)
                .toList()
                .toObservable();
    }

    private static boolean containsId(final List<String> ids, final BookingEntry item) {
        // Ids are compared with the entry's value field, not with a separate id.
        return ids.contains(item.getValue());
    }

}
