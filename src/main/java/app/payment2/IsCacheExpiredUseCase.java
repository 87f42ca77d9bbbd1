/*
 * Decides whether a per-kind cached timestamp is at least five days old. checkCacheExpired defers
 * the check into a Single, which reads the stored text from the secure file-system cache and
 * parses it with the shared DateMapper.
 */
package app.payment2;

import com.rennevo.network.UserSessionApiService;

import app.articles.StringUtils;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.mapper3.DateMapper;

import clinic.RecordKind;

import app.cache.SingleValueCache;

import app.repo.CacheManager;

import app.repo.PreferenceKeys;

public class IsCacheExpiredUseCase extends BaseUseCase<Single<Boolean>, RecordKind> {

    public IsCacheExpiredUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Single<Boolean> checkCacheExpired(RecordKind fileType) {
        return Single.fromCallable(() -> isCacheExpired(fileType));
    }

    /**
     * The default branch leaves timestamp null, and that goes through the same isEmpty check as a
     * missing stored value. An empty result counts as expired, so true is returned before any
     * parsing.
     */
    private Boolean isCacheExpired(RecordKind fileType) throws Exception {

        final SingleValueCache cache = cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE);
        final String timestamp;
        switch (fileType) {
            case Appointment:
                timestamp = cache.getValue(PreferenceKeys.APPOINTMENT_LAST_DISMISSED_KEY, String.class);
                break;
            case Prescription:
                timestamp = cache.getValue(PreferenceKeys.PRESCRIPTION_LAST_DISMISSED_KEY, String.class);
                break;
            default:
                timestamp = null;
                break;
        }

        if (StringUtils.isEmpty(timestamp)) {
            return true;
        }

        final Date date = cacheTimer.map(timestamp);
        final long result = System.currentTimeMillis() - date.getTime();
        // DAYS.convert truncates toward zero. A stamp 4 days 23 hours old gives 4, so false. One 5
        // days old gives 5, so true. A stamp in the future gives a negative difference, so false.
        final long diff = TimeUnit.DAYS.convert(result, TimeUnit.MILLISECONDS);
        final boolean shouldUpdate = diff >= 5;
        return shouldUpdate;
    }

    /**
     * Created once per use case and shared by every call to isCacheExpired.
     */
    private DateMapper cacheTimer = new DateMapper();
}
