/*
 * Stores the given pharmacy on the shared MedicationRequest held by ServiceLocator, wrapped in a
 * Completable so the write happens only when the Completable is subscribed.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.MedicationRequest;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class CachePrescriptionUseCase extends BaseUseCase<Completable, PharmacyEntity> {

    public CachePrescriptionUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    /**
     * When no MedicationRequest is registered, the call does nothing and the Completable still
     * completes without error.
     */
    private void cachePrescription(PharmacyEntity pharmacy) throws Throwable {
        MedicationRequest cache = ServiceLocator.get(MedicationRequest.class);
        if (cache != null) {
            cache.setPharmacy(pharmacy);
        }
    }

    public Completable execute(PharmacyEntity pharmacy) {
        return Completable.fromAction(() -> cachePrescription(pharmacy));
    }
}
