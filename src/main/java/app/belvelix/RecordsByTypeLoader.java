/*
 * Returns the cached StatusEntry items whose status equals the given RecordStatus, queried at
 * subscription with no server call. The matches are copied into a new list.
 */
package app.belvelix;

import app.model.RecordStatus;
import app.model.StatusEntry;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.articles.BaseUseCase;

public class RecordsByTypeLoader extends BaseUseCase<Observable<List<StatusEntry>>, RecordStatus> {

    public RecordsByTypeLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<List<StatusEntry>> getByType(RecordStatus status) {
        return Observable.fromCallable(() -> queryByType(status));
    }

    private List queryByType(RecordStatus status) throws Exception {
        EntityCache<StatusEntry> cache = cacheManager.getCache(StatusEntry.class);
        // For example, CURRENT yields only entries stored by the CURRENT mapper; no matches gives
        // an empty list.
        Collection<StatusEntry> data = cache.findAll(record -> matchesType(status, record));
        return new ArrayList<>(data);
    }

    private static boolean matchesType(RecordStatus status, StatusEntry record) {
        // The record's status is the equals receiver, so it must be non-null, and a null argument
        // matches nothing.
        return record.getStatus().equals(status);
    }
}
