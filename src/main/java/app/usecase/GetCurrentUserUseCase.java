/*
 * Reads the cached PatientProfile when subscribed. Because of fromCallable, the cache read is
 * deferred to each subscription, and a null result is signalled as an error.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.config.PatientProfile;

import app.repo.CacheManager;

public class GetCurrentUserUseCase extends BaseUseCase<Observable<PatientProfile>, Void> {
    public GetCurrentUserUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<PatientProfile> getCurrentUser(Void params) {
        return Observable.fromCallable(this::fetchCurrentUser);
    }
    private PatientProfile fetchCurrentUser() throws Exception {
        return cacheManager.get(PatientProfile.class);
    }
}
