/*
 * Returns document observations for a date period, preferring the Observation entity cache when it
 * is non-empty and the period is not an open range. Cached entries are copied into a new list and
 * reversed before emission. Otherwise the formatted dates go to the documents API, and the payload
 * items are mapped with a new ContainerMapper. Those mapped items then refill the cache as a side
 * effect while the same list is emitted.
 */
package app.belvelix;

import app.dates.DateRange;
import app.dates.DateRange.DatePeriod;

import app.mapper3.ContainerMapper;
import app.mapper3.DateMapper;

import app.model.Observation;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.MedicalRecordDocuments;

public class DocumentsLoader extends BaseUseCase<Observable<List<Observation>>, DatePeriod> {

    private DateMapper dateFormatter = new DateMapper();

    public DocumentsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<List<Observation>> fetchDocuments(DatePeriod datePeriod) {
        EntityCache<Observation> documentCache = cacheManager.getCache(Observation.class);
        // An empty cache or an open range always triggers a fetch, even if the other condition
        // would allow the cache.
        if (!documentCache.isEmpty() && !DateRange.isOpenRange(datePeriod))
            return Observable.just(new ArrayList<>(documentCache.getAll()))
                    .map(DocumentsLoader::reverseList);

        String startDate = dateFormatter.format(datePeriod.getStartDate());
        String endDate = dateFormatter.format(datePeriod.getEndDate());
        return api.getDocuments(startDate, endDate)
                .map(DocumentsLoader::extractDocuments)
                .map((new ContainerMapper())::mapAll)
                .doOnNext(documents -> cacheDocuments(documentCache, documents));
    }

    private static List<Observation> reverseList(ArrayList<Observation> documents) throws Throwable {
        Collections.reverse(documents);
        return documents;
    }

    private static List<healthrecord.Document> extractDocuments(MedicalRecordDocuments response) throws Throwable {
        return response.getPayload().getItems();
    }

    private static void cacheDocuments(EntityCache<Observation> documentCache, List documents) throws Throwable {
        documentCache.clear(false);
        documentCache.addAll(documents);
    }
}
