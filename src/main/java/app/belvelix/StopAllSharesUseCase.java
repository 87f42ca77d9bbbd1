/*
 * Calls the stop-all endpoint and, only after it completes, sets the flag on every cached
 * DocumentRecord. An API error skips doOnComplete and leaves the cache as it was.
 */
package app.belvelix;

import app.model.DocumentRecord;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import app.articles.BaseUseCase;

public class StopAllSharesUseCase extends BaseUseCase<Completable, Void> {

    public StopAllSharesUseCase(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Completable execute(Void param) {
        return api.stopShareAll().doOnComplete(this::stopAllShares);
    }

    private void stopAllShares() throws Throwable {
        EntityCache<DocumentRecord> shareEntities = cacheManager.getCache(DocumentRecord.class);
        for (DocumentRecord share : shareEntities.getAll()) {
            // Each record is changed in place; nothing is written back to the cache.
            share.setFlagged(true);
        }
    }
}
