/*
 * Emits whether flag A is set in the cached FeatureFlags; fromCallable defers the call, so the
 * cache is read again on each subscription.
 */
package app.usecase2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.flags2.FeatureFlags;

import io.reactivex.rxjava3.core.Observable;

import app.repo.CacheManager;

public class ActiveCheckUseCase extends BaseUseCase<Observable<Boolean>, Void> {

    public ActiveCheckUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    public Observable<Boolean> execute(Void aVoid){
        return Observable.fromCallable(this::isActive);
    }

    private Boolean isActive() throws Exception {
        FeatureFlags flags = cacheManager.get(FeatureFlags.class);
        // A missing FeatureFlags entry gives false rather than an error.
        return flags != null && flags.getFlagA();
    }
}
