/*
 * Reads a per-kind Boolean flag from the secure file-system cache. isFileSecure wraps
 * checkFileSecure in a Single, so the cache is not touched until something subscribes.
 */
package app.payment2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Single;

import clinic.RecordKind;

import app.cache.SingleValueCache;

import app.repo.CacheManager;

import app.repo.PreferenceKeys;

public class CheckFileSecureUseCase extends BaseUseCase<Single<Boolean>, RecordKind> {
    public Single<Boolean> isFileSecure(RecordKind fileType) {
        return Single.fromCallable(() -> checkFileSecure(fileType));
    }
    /**
     * Only Appointment and Prescription have a stored flag, each under its own key, with false
     * passed as the fallback value. Any other RecordKind yields false without reading the cache,
     * so a new kind stays false until it gets a case here.
     */
    private Boolean checkFileSecure(RecordKind fileType) throws Exception {
        final SingleValueCache cache = cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        switch (fileType) {
            case Appointment:
                return cache.getValue(PreferenceKeys.APPOINTMENT_RATED_KEY, Boolean.class, false);
            case Prescription:
                return cache.getValue(PreferenceKeys.PRESCRIPTION_RATED_KEY, Boolean.class, false);
            default:
                return false;
        }
    }


    public CheckFileSecureUseCase (UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }
}
