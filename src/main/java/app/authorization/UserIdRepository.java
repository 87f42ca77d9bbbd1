package app.authorization;

import app.articles.BaseActionUseCase;
import app.cache.SingleValueCache;
import app.repo.CacheManager;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Completable;

/**
 * Stores a text value that the app keeps in secure storage between sign-ins, such as the user
 * name a login link carries (read back by {@link GetUserFirstNameUseCase}). A null or empty
 * value removes the stored one.
 */
public class UserIdRepository extends BaseActionUseCase<Completable, UserIdRepository.Params> {

    public UserIdRepository(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }

    public Completable save(Params params) {
        return execute(params);
    }

    @Override
    public Completable execute(Params params) {
        // The write runs when the Completable is subscribed.
        return Completable.fromAction(() -> {
            SingleValueCache cache = cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
            if (params.getValue() == null || params.getValue().isEmpty()) {
                cache.clear(params.getKey());
            } else {
                cache.put(params.getKey(), params.getValue());
            }
        });
    }

    public static final class Params {

        private final String key;
        private final String value;

        public Params(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
