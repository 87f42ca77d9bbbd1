/*
 * Streams the cached prescription list and refreshes it from the session API within the same
 * subscription. execute merges the store's observation with a Completable that fetches
 * prescriptions, maps them into one list and replaces the store's contents. The Completable emits
 * no items itself, so a refreshed list can reach subscribers only through the store observation.
 * An error from the fetch terminates the merged stream.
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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CachedPrescriptionsLoader extends BaseUseCase<Observable<List<NamedItem>>, Void> {

    /**
     * Field initialisers run after super(...) completes, so cacheManager here is whatever the base
     * constructor left in place.
     */
    private final EntityCache<NamedItem> prescriptionStore = cacheManager.getCache(NamedItem.class);

    public CachedPrescriptionsLoader(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    @Override
    public Observable<List<NamedItem>> execute(Void data) {
        return loadFromStore().mergeWith(
                fetchAndCache().toObservable()
        );
    }


    private Observable<List<NamedItem>> loadFromStore() {
        return prescriptionStore.observe(null);
    }

    private Completable fetchAndCache() {
        return service
                .getPrescriptions()
                .map(this::mapResponse)
                .flatMapCompletable(this::saveAsCompletable)
                ;
    }


    /**
     * Puts repeats first, sorted with NameComparator, then appends view-only repeats unsorted, in
     * the order the mapper returns them.
     */
    private List<NamedItem> mapResponse(PrescriptionRepeats response) {
        List<NamedItem> namedItems = new ArrayList<>();

        List<NamedItem> repeats = new BooleanFalseMapper().mapAll(response.getRepeats());
        Collections.sort(repeats, new NameComparator());
        namedItems.addAll(repeats);

        namedItems.addAll(new ActivePrescriptionMapper().mapAll(response.getViewOnlyRepeats()));

        return namedItems;
    }

    /**
     * Defers the save until subscription, so the store is cleared and refilled only when the
     * Completable actually runs.
     */
    private CompletableSource saveAsCompletable(List<NamedItem> list) throws Throwable {
        return Completable.fromAction(() -> saveToStore(list));
    }

    private void saveToStore(List<NamedItem> list) throws Throwable {
        // Clearing before adding makes each refresh replace the stored items rather than append to
        // them. Without it, every refresh would pile new items onto the previous ones.
        prescriptionStore.clear(false);
        prescriptionStore.addAll(list);
    }
}
