/*
 * Stops one share through the API and, once the call completes, flags the matching cached
 * DocumentRecord and writes it back with replace. The cache is untouched if the API call errors.
 */
package app.belvelix;

import app.model.DocumentRecord;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import app.articles.BaseUseCase;

public class StopShareUseCase extends BaseUseCase<Completable, String> {

    public StopShareUseCase(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Completable stopShare(String shareId) {
        return api.stopShare(shareId).doOnComplete(() -> markStopped(shareId));
    }

    private void markStopped(String shareId) throws Throwable {
        EntityCache<DocumentRecord> cache = cacheManager.getCache(DocumentRecord.class);
        // If find yields null because the id is not cached, setFlagged throws and the Completable
        // errors after the server call succeeded.
        DocumentRecord share = cache.find(rec -> matchesId(shareId, rec));
        share.setFlagged(true);
        // replace uses the same id test as find, so it targets the record just flagged.
        cache.replace(share1 -> matchesIdForUpdate(shareId, share1), share);
    }

    private static boolean matchesId(String shareId, DocumentRecord rec) {
        return rec.getId().equals(shareId);
    }

    private static boolean matchesIdForUpdate(String shareId, DocumentRecord share1) {
        return share1.getId().equals(shareId);
    }
}
