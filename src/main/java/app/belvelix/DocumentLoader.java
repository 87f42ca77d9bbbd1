/*
 * Returns a document's content by id. It reads the Observation cache first and calls the API only
 * when no cached observation matches or the match has a null value. Fetched content is written
 * back to the cache, and a new observation is created when none matched.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import healthrecord.MedicalRecordDocument;
import app.model.Observation;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class DocumentLoader extends BaseUseCase<Observable<String>, String> {

    public DocumentLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Observable<String> execute(String id) {
        EntityCache<Observation> cache = ServiceLocator.getCache(Observation.class);
        Observation observation = cache.find(candidate -> matchesDocumentId(id, candidate));
        // A cached observation without a value counts as a miss, so it is refreshed instead of
        // being returned as null.
        if (observation == null || observation.getValue() == null) {
            return service.getDocument(id)
                    .map(MedicalRecordDocument::getContent)
                    .doOnNext(content -> storeDocument(observation, id, cache, content));
        }
        return Observable.just(observation.getValue());
    }

    private static boolean matchesDocumentId(String id, Observation observation) {
        return observation.getId().equals(id);
    }

    private static void storeDocument(Observation observation, String id, EntityCache cache, String content) throws Throwable {
        // The observation captured in execute decides the branch: null means no cached id matched,
        // so a new observation is built from the id and the fetched content.
        if (observation == null) {
            observation = new Observation.Builder()
                    .setId(id)
                    .setValue(content)
                    .build();
            cache.add(observation);
        } else {
            observation.setValue(content);
            cache.add(observation);
        }
    }
}
