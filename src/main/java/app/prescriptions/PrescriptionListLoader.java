/*
 * Returns prescription items, preferring non-hidden ones already cached and calling the session
 * API only when there are none. execute reads the cache through a callable and drops an empty
 * result. It then switches to the API observable, which maps the response, writes the mapped items
 * into the cache and emits a list. The final map copies whatever arrives into a new ArrayList.
 * mapResponse uses the cache reference set by loadCachedPrescriptions, and switchIfEmpty
 * subscribes to the API path only after the callable has run.
 */
package app.prescriptions;

import app.articles.BaseUseCase;
import app.dates.NameComparator;
import app.mapper3.ActivePrescriptionMapper;
import app.mapper3.BooleanFalseMapper;
import app.pharmacy.model.NamedItem;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;
import com.rennevo.network.models.prescriptions.PrescriptionRepeats;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PrescriptionListLoader extends BaseUseCase<Observable<List<NamedItem>>, Void> {

    public PrescriptionListLoader(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    /**
     * Null until loadCachedPrescriptions runs; mapResponse relies on it already being set.
     */
    private EntityCache<NamedItem> prescriptionRepo;

    // Serves the visible cached items, falling back to the API when none are cached.
    @Override
    public Observable<List<NamedItem>> execute(Void data) {
        return Observable
                .fromCallable(this::loadCachedPrescriptions)
                .filter(PrescriptionListLoader::isNotEmpty)
                .switchIfEmpty(fetchPrescriptionsFromApi())
                .map(ArrayList::new)
                ;
    }

    private Observable<List<NamedItem>> fetchPrescriptionsFromApi() {
        return service
                .getPrescriptions()
                .map(this::mapResponse)
                ;
    }

    private Collection loadCachedPrescriptions() throws Exception {
        prescriptionRepo = cacheManager.getCache(NamedItem.class);

        return prescriptionRepo.findAll(PrescriptionListLoader::isNotHidden);
    }

    /**
     * Stores the sorted repeats together with the view-only repeats in the cache, but the returned
     * list holds only the sorted repeats.
     */
    private List<NamedItem> mapResponse(PrescriptionRepeats response) {

        List<NamedItem> namedItems = new BooleanFalseMapper().mapAll(response.getRepeats());
        Collections.sort(namedItems, new NameComparator());

        List<NamedItem> allItems = new ArrayList<>();
        allItems.addAll(namedItems);
        allItems.addAll(new ActivePrescriptionMapper().mapAll(response.getViewOnlyRepeats()));

        prescriptionRepo.addAll(allItems);

        return namedItems;
    }

    private static boolean isNotHidden(NamedItem item) {
        return !item.isHidden();
    }

    private static boolean isNotEmpty(Collection c) throws Throwable {
        return !c.isEmpty();
    }
}
