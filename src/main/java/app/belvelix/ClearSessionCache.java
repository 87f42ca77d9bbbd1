/*
 * Clears the current record selection stored in the CacheManager, but only when a subscriber runs
 * the Completable. Nothing is done if no RecordSelection has been stored.
 */
package app.belvelix;

import app.model.RecordSelection;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import app.articles.BaseUseCase;

public class ClearSessionCache extends BaseUseCase<Completable, Void> {

    public ClearSessionCache(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Completable execute(Void param) {
        return Completable.fromAction(this::clearSession);
    }

    private void clearSession() throws Throwable {
        RecordSelection selectedRecords = cacheManager.get(RecordSelection.class);
        if (selectedRecords != null)
            selectedRecords.clearSelection();
    }
}
