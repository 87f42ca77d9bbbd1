/*
 * On subscription sorts the given items with NameComparator and stores them on the shared
 * MedicationRequest.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.dates.NameComparator;
import app.pharmacy.model.MedicationRequest;
import app.pharmacy.model.NamedItem;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;

public class SortPrescriptionsUseCase extends BaseUseCase<Completable, List<NamedItem>> {

    private void sortAndCache(List list) throws Throwable {
        MedicationRequest item = ServiceLocator.get(MedicationRequest.class);
        // With no registered request, the list is left unsorted and nothing is stored.
        if (item != null) {
            // Collections.sort reorders the caller's list in place before it is passed to
            // setItems; a list that cannot be modified makes the sort throw.
            Collections.sort(list, new NameComparator());
            item.setItems(list);
        }
    }

    public SortPrescriptionsUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    public Completable execute(List<NamedItem> param) {
        return Completable.fromAction(() -> sortAndCache(param));
    }
}
