/*
 * Loads consultation records for a date period, either from the shared MedicalRecordDetail cache
 * or from the API. A remote result is unwrapped from its payload and mapped to MedicalRecordDetail
 * objects, which then replace the cache contents so that later calls with a closed range can be
 * answered locally.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import healthrecord.Consultations;
import app.dates.DateRange;
import app.mapper3.DateMapper;
import app.mapper3.ReferralMapper;
import app.model.MedicalRecordDetail;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;

public class ConsultationsLoader extends BaseUseCase<Observable<List<MedicalRecordDetail>>, DateRange.DatePeriod> {

    private DateMapper converter = new DateMapper();

    public ConsultationsLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Observable<List<MedicalRecordDetail>> execute(DateRange.DatePeriod period) {
        EntityCache cache = ServiceLocator.getCache(MedicalRecordDetail.class);
        // The cache is used only when it has entries and the period is not an open range, so an
        // open range always goes to the network.
        if (!cache.isEmpty() && !DateRange.isOpenRange(period)) {
            // Wraps the cached items in a new ArrayList so the caller gets its own list object.
            return Observable.just(new ArrayList(cache.getAll()));
        }
        return service.getConsultations(
                        converter.reverse(period.getStartDate()),
                        converter.reverse(period.getEndDate()))
                .map(consultations -> extractConsultations(consultations))
                .map(list -> mapConsultations(list))
                .doOnNext(list -> saveToCache(cache, list));
    }

    private static void saveToCache(EntityCache cache, List list) throws Throwable {
        // Clearing before adding means entries from an earlier period are not kept alongside the
        // new list.
        cache.clear(false);
        cache.addAll(list);
    }

    private static List<records.RecordEntry> extractConsultations(Consultations consultations) throws Throwable {
        return consultations.getPayload().getConsultations();
    }

    private static List<MedicalRecordDetail> mapConsultations(List<records.RecordEntry> list) throws Throwable {
        return new ReferralMapper().mapAll(list);
    }
}
