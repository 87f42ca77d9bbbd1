package app.domain;

import app.articles.BaseActionUseCase;
import app.cache.SingleValueCache;
import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Completable;

/**
 * Keeps a text value in secure storage between sign-ins (the user's first name after a contact
 * details change), under the key GetUserFirstNameUseCase reads it back with.
 */
public class ConsentUseCase extends BaseActionUseCase<Completable, ConsentUseCase.Params> {

    public ConsentUseCase(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }

    @Override
    public Completable execute(Params params) {
        return Completable.fromAction(() -> {
            SingleValueCache cache = cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
            cache.put(params.getKey(), params.getValue());
        });
    }

    public static class Params {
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
