/*
 * Returns the cached Consultation entries whose urgency equals the given one, queried at
 * subscription without any server call. The result is copied into a new list.
 */
package app.belvelix;

import app.model.Consultation;
import app.model.Urgency;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.articles.BaseUseCase;

public class RecordsByCategoryLoader extends BaseUseCase<Observable<List<Consultation>>, Urgency> {

    public RecordsByCategoryLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<List<Consultation>> getByCategory(Urgency preference) {
        return Observable.fromCallable(() -> queryByCategory(preference));
    }

    private List queryByCategory(Urgency urgency) throws Exception {
        EntityCache<Consultation> cache = cacheManager.getCache(Consultation.class);
        // findAll scans the whole Consultation cache with the predicate; no match gives an empty
        // list rather than an error.
        Collection<Consultation> data = cache.findAll(record -> matchesCategory(urgency, record));
        return new ArrayList<>(data);
    }

    private static boolean matchesCategory(Urgency urgency, Consultation record) {
        // equals is called on the record's urgency, so a null preference matches nothing while
        // records must carry a non-null urgency.
        return record.getUrgency().equals(urgency);
    }
}
