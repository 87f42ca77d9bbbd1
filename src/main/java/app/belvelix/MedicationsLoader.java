/*
 * Loads medications into the Consultation cache only while that cache is empty; otherwise it emits
 * FALSE without a request. A fetch maps acute items with AcuteRecurrenceMapper and repeat items
 * with RepeatMapper, appending acute entries first. The combined list is added to the cache, and
 * the emitted Boolean is TRUE only when both groups were empty.
 */
package app.belvelix;

import app.mapper3.AcuteRecurrenceMapper;
import app.mapper3.RepeatMapper;

import app.model.Consultation;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.Medications;

public class MedicationsLoader extends BaseUseCase<Observable<Boolean>, Void> {

    private EntityCache<Consultation> medicationCache;

    public MedicationsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        medicationCache = this.cacheManager.getCache(Consultation.class);
    }

    public Observable<Boolean> execute(Void param) {
        // A non-empty cache is taken as already loaded, so the server is not asked again while any
        // Consultation entry exists.
        if (!medicationCache.isEmpty())
            return Observable.just(Boolean.FALSE);
        return api.getMedications()
                .map(MedicationsLoader::collectMedications)
                .map(this::storeMedications);
    }

    private static List collectMedications(Medications response) throws Throwable {
        List addendum = new ArrayList();
        AcuteRecurrenceMapper acuters = new AcuteRecurrenceMapper();
        addendum.addAll(acuters.mapAll(response.getAcute()));
        RepeatMapper decovers = new RepeatMapper();
        addendum.addAll(decovers.mapAll(response.getRepeat()));
        return addendum;
    }

    private Boolean storeMedications(List medications) throws Throwable {
        // Entries are appended without clearing, which relies on the emptiness check made in
        // execute.
        medicationCache.addAll(medications);
        return medications.isEmpty();
    }
}
