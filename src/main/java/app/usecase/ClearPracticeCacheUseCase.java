/*
 * Clears the cached PatientProfile entry. The work runs lazily inside fromAction, so nothing is
 * cleared until the Completable is subscribed, and any exception becomes an error signal.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.PatientProfile;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class ClearPracticeCacheUseCase  extends BaseUseCase<Completable, Void> {

    public ClearPracticeCacheUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private void clearCachedPractice() throws Throwable {
        cacheManager.clearCache(PatientProfile.class);
    }

    public Completable execute(Void param) {
        return Completable.fromAction(this::clearCachedPractice);
    }
}
