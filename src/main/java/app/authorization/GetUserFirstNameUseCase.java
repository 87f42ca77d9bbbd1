package app.authorization;

import app.articles.BaseActionUseCase;
import app.cache.SingleValueCache;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads a text value that the app keeps in secure storage between sign-ins (the user's first
 * name, the user name from a login link). Nothing stored gives "".
 */
public class GetUserFirstNameUseCase extends BaseActionUseCase<Single<String>, String> {

    public GetUserFirstNameUseCase(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }

    @Override
    public Single<String> execute(String key) {
        return Single.fromCallable(() -> {
            SingleValueCache cache = cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
            String value = cache.getOrDefault(key, String.class, "");
            return value == null ? "" : value;
        });
    }
}
