/*
 * Completable that sets flag A on the cached FeatureFlags when subscribed, running once for each
 * subscriber.
 */
package app.usecase2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.flags2.FeatureFlags;

import io.reactivex.rxjava3.core.Completable;

import app.repo.CacheManager;

public class MarkSeenUseCase extends BaseUseCase<Completable, Void> {

    public MarkSeenUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    public Completable execute(Void aVoid){
        return Completable.fromAction(this::markSeen);
    }

    private void markSeen() throws Throwable {
        FeatureFlags flags = cacheManager.get(FeatureFlags.class);
        // When nothing is cached, a new FeatureFlags is saved first and then flagged, instead of
        // failing on a null entry.
        if (flags == null) {
            flags = new FeatureFlags();
            cacheManager.save(flags);
        }

        flags.setFlagA(true);
    }
}
