/*
 * Reports, as a deferred Single, whether biometric login is enabled and encrypted SSO data with
 * its IV is stored in the secure file-system cache.
 */
package app.security;

import app.booking2.ServiceLocator;

import app.articles.BaseActionUseCase;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Single;
import app.cache.SingleValueCache;

public class CheckSecureDataTask extends BaseActionUseCase<Single<Boolean>, Void> {
    /**
     * Returns true only when all three hold: the flag is true and both byte arrays are non-null. A
     * missing flag counts as false.
     */
    private Boolean checkSecureDataExists() throws Exception {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        Boolean areCredentialsSaved = cache.getOrDefault(PreferenceKeys.BIOMETRIC_LOGIN_ENABLED_KEY,
                boolean.class,
                false);
        if (areCredentialsSaved) {
            byte[] encryptedSso = cache.getOrDefault(PreferenceKeys.ENCRYPTED_SSO_KEY,
                    byte[].class,
                    null);
            byte[] iv = cache.getOrDefault(PreferenceKeys.IV_SSO_KEY,
                    byte[].class,
                    null);

            if (encryptedSso != null && iv != null) {
                return true;
            }
        }
        return false;
    }
    public CheckSecureDataTask(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }
    public Single<Boolean> execute(Void input) {
        // fromCallable defers the cache reads until subscription and turns a thrown exception into
        // an error signal.
        return Single.fromCallable(this::checkSecureDataExists);
    }
}
