package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.q_2;

import app.config.PatientProfile;

import app.repo.CacheManager;

public class GetCurrentUserUseCase extends BaseUseCase<q_2<PatientProfile>, Void> {
    public GetCurrentUserUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    /**
     * Reads only the cache, never the network, and params is ignored. Callers must allow for
     * whatever the cache returns when no profile is saved.
     */
    public q_2<PatientProfile> getCurrentUser(Void params) {
        return q_2.fromCallable(this::fetchCurrentUser);
    }
    private PatientProfile fetchCurrentUser() throws Exception {
        return cacheManager.get(PatientProfile.class);
    }
}
