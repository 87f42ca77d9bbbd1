/*
 * Deletes the stored username and password ciphertexts with their IVs, plus the plain username and
 * first name, from the secure file-system cache on subscription.
 */
package app.security;

import app.booking2.ServiceLocator;

import app.articles.BaseActionUseCase;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Completable;
import app.cache.SingleValueCache;

public class ClearSecureDataTask extends BaseActionUseCase<Completable, Void> {
    private void clearSecureData() throws Throwable {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        // The biometric flag and the SSO pair are not touched here; ClearLegacySecureDataTask
        // removes the SSO pair.
        cache.clear(PreferenceKeys.ENCRYPTED_USERNAME_KEY);
        cache.clear(PreferenceKeys.IV_USERNAME_KEY);
        cache.clear(PreferenceKeys.ENCRYPTED_PASSWORD_KEY);
        cache.clear(PreferenceKeys.IV_PASSWORD_KEY);
        cache.clear(PreferenceKeys.USERNAME_KEY);
        cache.clear(PreferenceKeys.USER_FIRST_NAME_KEY);
    }

    public ClearSecureDataTask(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }

    public Completable execute(Void input) {
        // An exception from any clear call becomes the Completable's error, and the removals
        // already made stay done.
        return Completable.fromAction(() -> {
            clearSecureData();
        });
    }
}
