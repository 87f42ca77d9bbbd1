/*
 * Looks up one MedicalRecordDetail in the entity cache by id, at subscription time, without
 * calling the server.
 */
package app.belvelix;

import app.model.MedicalRecordDetail;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import app.articles.BaseUseCase;

public class RecordByKeyLoader extends BaseUseCase<Observable<MedicalRecordDetail>, String> {

    public RecordByKeyLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<MedicalRecordDetail> getByKey(String key) {
        return Observable.fromCallable(() -> findByKey(key));
    }

    private MedicalRecordDetail findByKey(String key) throws Exception {
        EntityCache<MedicalRecordDetail> cache = cacheManager.getCache(MedicalRecordDetail.class);
        // If find yields null for an unknown key, RxJava's fromCallable signals a
        // NullPointerException instead of emitting.
        MedicalRecordDetail data = cache.find(record -> matchesKey(key, record));
        return data;
    }

    private static boolean matchesKey(String key, MedicalRecordDetail record) {
        // Matching uses the record id's equals, so the key must equal the id exactly, with case
        // significant.
        return record.getId().equals(key);
    }
}
