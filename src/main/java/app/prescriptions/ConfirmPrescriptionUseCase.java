/*
 * Sends a prescription confirmation to the service. On subscription it builds a PharmacyRequest
 * from the names of the items in the shared MedicationRequest and the ODS code of the nominated
 * pharmacy in the PharmacyEntity cache, then completes when the service call completes.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.MedicationRequest;
import app.pharmacy.model.NamedItem;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;
import app.request.PharmacyRequest;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPrescriptionUseCase extends BaseUseCase<Completable, String> {

    private PharmacyRequest buildConfirmationRequest(String comment) {
        MedicationRequest request = ServiceLocator.get(MedicationRequest.class);
        // Each item's name is collected in item order; sizing the list to the item count only
        // avoids regrowth.
        List<String> solrIds = new ArrayList<>(request.getItems().size());
        for (NamedItem item : request.getItems()) {
            solrIds.add(item.getName());
        }
        EntityCache<PharmacyEntity> pharmacyCache = ServiceLocator.getCache(PharmacyEntity.class);
        PharmacyEntity model = pharmacyCache.find(PharmacyEntity::isNominated);
        // With no nominated pharmacy cached, a null code is sent instead of the request failing.
        String pharmacyCode = model !=null? model.getOdsCode(): null;
        return new PharmacyRequest(solrIds, "", comment, pharmacyCode);
    }

    public ConfirmPrescriptionUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    public Completable execute(String comment) {
        return Observable.fromCallable(() -> buildConfirmationRequest(comment))
                .flatMapCompletable(service::confirmPrescriptionRequest);
    }
}
