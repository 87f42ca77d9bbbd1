/*
 * Stores the biometric-login flag in the secure file-system cache when the returned Completable is
 * subscribed. CheckSecureDataTask reads this flag.
 */
package app.security;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import app.cache.SingleValueCache;

public class SaveBooleanFlagTask extends BaseUseCase<Completable, Boolean> {
    private void saveFlag(Boolean isSet) throws Throwable {
        SingleValueCache cache = ServiceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        // Passing false makes CheckSecureDataTask report false, whatever encrypted data remains.
        cache.put(PreferenceKeys.BIOMETRIC_LOGIN_ENABLED_KEY, isSet);
    }
    public SaveBooleanFlagTask(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }
    public Completable execute(Boolean isSet) {
        return Completable.fromAction(() -> saveFlag(isSet));
    }
}
