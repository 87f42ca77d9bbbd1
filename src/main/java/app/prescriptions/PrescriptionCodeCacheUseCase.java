/*
 * Sets the pharmacy of the shared MedicationRequest to the cached PharmacyEntity with the given
 * code, or to an EmptyDomainModel placeholder when there is none; the write happens on
 * subscription.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.MedicationRequest;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class PrescriptionCodeCacheUseCase extends BaseUseCase<Completable, String> {

    public PrescriptionCodeCacheUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private static boolean matchesCode(String code, PharmacyEntity model) {
        // Null items and null codes count as non-matches instead of failing.
        return model != null && model.getCode() != null && model.getCode().equals(code);
    }

    private PharmacyEntity findPrescriptionOrEmpty(String code) {
        try {
            EntityCache<PharmacyEntity> cache = ServiceLocator.getCache(PharmacyEntity.class);
            PharmacyEntity prescription = cache.find(item -> matchesCode(code, item));
            if (prescription == null) {
                prescription = new PharmacyEntity.EmptyDomainModel();
            }
            return prescription;
        } catch (Exception ex) {
            return new PharmacyEntity.EmptyDomainModel();
        }
    }

    private void saveCodeToCache(String code) throws Throwable {
        MedicationRequest request = ServiceLocator.get(MedicationRequest.class);
        // The placeholder replaces whatever pharmacy was set before, so an unknown code clears an
        // earlier choice.
        request.setPharmacy(findPrescriptionOrEmpty(code));
    }

    public Completable execute(String code) {
        return Completable.fromAction(() -> saveCodeToCache(code));
    }
}
