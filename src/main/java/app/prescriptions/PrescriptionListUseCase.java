/*
 * Emits on subscription the item ids of the shared MedicationRequest as a list that is never null.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.MedicationRequest;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

public class PrescriptionListUseCase extends BaseUseCase<Observable<List<String>>, Void> {

    public PrescriptionListUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private List loadPrescriptionList() throws Exception {
        MedicationRequest request = ServiceLocator.get(MedicationRequest.class);
        List items = request.getItemIds();
        if (items == null) {
            // A null id list becomes an immutable empty list, so subscribers get an empty list
            // instead of a null-value error from fromCallable; they must not add to it.
            items = Collections.emptyList();
        }
        return items;
    }

    public Observable<List<String>> execute(Void param) {
        return Observable.fromCallable(() -> loadPrescriptionList());
    }
}
