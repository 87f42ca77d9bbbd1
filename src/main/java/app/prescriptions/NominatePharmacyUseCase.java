/*
 * Nominates a pharmacy by its code: the PharmacyEntity is looked up in the cache and sent to the
 * service as a PharmacyQuery of postcode, ODS code and code. Only after the service completes is
 * local state updated and the entity emitted. The update removes nominated entries from the cache
 * and saves the ViewState, read once from the CacheManager in the constructor, with the pharmacy's
 * name and hidden flag.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.flags.ViewState;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;
import com.rennevo.network.models.prescriptions.PharmacyQuery;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public class NominatePharmacyUseCase extends BaseUseCase<Observable<PharmacyEntity>, String> {

    private CacheManager store;
    private ViewState nominationSession;
    private EntityCache<PharmacyEntity> prescriptionCache;

    public NominatePharmacyUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
        prescriptionCache = ServiceLocator.getCache(PharmacyEntity.class);
        this.store = store;
        nominationSession = store.get(ViewState.class);
    }

    private static boolean matchesCode(String pharmacyCode, PharmacyEntity item) {
        // The cached item's code is the receiver, so an item with a null code fails the lookup,
        // while a null argument only fails to match.
        return item.getCode().equals(pharmacyCode);
    }

    private PharmacyEntity findCachedPrescription(String pharmacyCode) throws Exception {
        return prescriptionCache.find(item -> matchesCode(pharmacyCode, item));
    }

    private PharmacyQuery toNominationRequest(PharmacyEntity model) {
        return new PharmacyQuery(
                model.getPostcode(),
                model.getOdsCode(),
                model.getCode()
        );
    }

    private void saveNominatedPharmacy(PharmacyEntity model) throws Throwable {
        // Removing entries with isNominated drops the previous nomination from the cache; this
        // method does not add the new entity to it.
        prescriptionCache.remove(PharmacyEntity::isNominated, false);
        // Hidden mirrors isAlvoNia, the same rule used in NominatedPharmacyUseCase.
        nominationSession.setHidden(model.isAlvoNia());
        nominationSession.setLabel(model.getName());
        store.save(nominationSession);
    }

    private Observable<PharmacyEntity> nominateAndSave(PharmacyEntity entity) {
        // andThen defers the save until the nomination call completes; if the call fails, neither
        // the cache nor the ViewState changes and the error is passed on.
        return service.
                nominatePharmacy(toNominationRequest(entity)).
                andThen(
                        Completable.fromAction(() -> saveNominatedPharmacy(entity))
                        .andThen(Observable.just(entity))
                );
    }

    public Observable<PharmacyEntity> execute(String pharmacyCode) {
        return Observable
                .fromCallable(() -> findCachedPrescription(pharmacyCode))
                .flatMap(entity -> nominateAndSave(entity));
    }
}
