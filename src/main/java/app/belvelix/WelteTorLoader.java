/*
 * Fetches the history list from the API, maps it to DocumentRecord objects and replaces the shared
 * DocumentRecord cache with them before each list is passed on.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.mapper3.DetailsMapper;
import app.model.DocumentRecord;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public class WelteTorLoader extends BaseUseCase<Observable<List<DocumentRecord>>, Void> {

    private DetailsMapper mapper = new DetailsMapper();

    public WelteTorLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Observable<List<DocumentRecord>> execute(Void param) {
        return service.getWelteTorHistory()
                .map(mapper::mapAll)
                .doOnNext(list -> cacheWelteTor(list));
    }

    private void cacheWelteTor(List list) throws Throwable {
        EntityCache<DocumentRecord> cache = ServiceLocator.getCache(DocumentRecord.class);
        // Clearing first leaves the cache holding exactly the last fetched list, which
        // SharedRecordLoader then searches by id.
        cache.clear(false);
        cache.addAll(list);
    }
}
