/*
 * Removes the encrypted SSO value and its IV from the secure file-system cache when the returned
 * Completable is subscribed.
 */
package app.security;

import app.booking2.ServiceLocator;

import app.articles.BaseActionUseCase;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import com.rennevo.network.AuthorizationApiService;
import io.reactivex.rxjava3.core.Completable;
import app.cache.SingleValueCache;

public class ClearLegacySecureDataTask extends BaseActionUseCase<Completable, Void> {
    private void clearLegacySecureData() throws Throwable {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        // Clearing either value of the pair is enough to make CheckSecureDataTask report false
        // afterwards, even while the biometric flag stays set.
        cache.clear(PreferenceKeys.ENCRYPTED_SSO_KEY);
        cache.clear(PreferenceKeys.IV_SSO_KEY);
    }
    public ClearLegacySecureDataTask(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        super(authorizationApiService, cacheManager);
    }
    public Completable execute(Void input) {
        return Completable.fromAction(() -> {
            clearLegacySecureData();
        });
    }
}
