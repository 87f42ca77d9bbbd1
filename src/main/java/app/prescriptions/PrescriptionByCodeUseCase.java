/*
 * Looks up a cached PharmacyEntity by code on subscription and emits it in a Single.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Single;

public class PrescriptionByCodeUseCase extends BaseUseCase<Single<PharmacyEntity>, String> {

    public PrescriptionByCodeUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private static boolean matchesCode(String code, PharmacyEntity model) {
        // The cached item's code is the receiver, so an item with a null code fails the lookup,
        // while a null argument only fails to match.
        return model.getCode().equals(code);
    }

    private PharmacyEntity findByCode(String code) throws Exception {
        EntityCache<PharmacyEntity> prescriptionCache = ServiceLocator.getCache(PharmacyEntity.class);
        // The cache is fetched from ServiceLocator on each call instead of being held in a field.
        return prescriptionCache.find(model -> matchesCode(code, model));
    }

    public Single<PharmacyEntity> execute(String pharmacyCode) {
        return Single.fromCallable(() -> findByCode(pharmacyCode));
    }
}
