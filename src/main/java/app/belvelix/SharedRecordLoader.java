/*
 * Returns one DocumentRecord from the shared cache by id and fills in its note from the
 * shared-record history API when the note is still null. The fetched note is set on the cached
 * object itself, and the record is added back to the cache. A record that already has a note is
 * returned without a call.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import healthrecord.SharedRecordDetail;
import app.model.DocumentRecord;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class SharedRecordLoader extends BaseUseCase<Observable<DocumentRecord>, String> {

    public SharedRecordLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    private static boolean matchesId(String id, DocumentRecord record) {
        return record.getId().equals(id);
    }

    public Observable<DocumentRecord> execute(String id) {
        EntityCache<DocumentRecord> cache = ServiceLocator.getCache(DocumentRecord.class);
        DocumentRecord record = cache.find(candidate -> matchesId(id, candidate));
        // The record must already be cached, because its subtitle is sent along with the id.
        if (record.getNote() == null) {
            return service.getSharedRecordHistory(id, record.getSubtitle())
                    .map(detail -> applyHistory(record, detail))
                    .doOnNext(entry -> cache.add(entry));
        }
        return Observable.just(record);
    }

    private static DocumentRecord applyHistory(DocumentRecord record, SharedRecordDetail detail) throws Throwable {
        record.setNote(detail.getNote());
        return record;
    }
}
