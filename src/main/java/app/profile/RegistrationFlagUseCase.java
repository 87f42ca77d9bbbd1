package app.profile;

import app.articles.BaseUseCase;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

/**
 * Keeps whether a registration is under way (the patient may still try again) in the cache, as a
 * FlagParams that readers get back with CacheManager.get(FlagParams.class).
 */
public class RegistrationFlagUseCase extends BaseUseCase<Completable, RegistrationFlagUseCase.FlagParams> {

    public RegistrationFlagUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    @Override
    public Completable execute(FlagParams params) {
        return Completable.fromAction(() -> cacheManager.save(params));
    }

    public static class FlagParams {
        private final boolean started;

        public FlagParams(boolean started) {
            this.started = started;
        }

        public boolean isStarted() {
            return started;
        }
    }
}
