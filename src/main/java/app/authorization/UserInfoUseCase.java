package app.authorization;

import app.articles.BaseUseCase;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

/**
 * Drops the user data that the app holds in memory for the session (the entity caches and the
 * session's single values), so that a new sign-in or a sign-out starts from nothing. Secure
 * storage is left alone.
 */
public class UserInfoUseCase extends BaseUseCase<Completable, Void> {

    public UserInfoUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    @Override
    public Completable execute(Void params) {
        return Completable.fromAction(cacheManager::clearAll);
    }

    public Completable load(Void params) {
        return execute(params);
    }
}
