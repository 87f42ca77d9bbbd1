/*
 * Supplies the nominated pharmacy, preferring the cached entry and otherwise asking the service. A
 * service answer is mapped with a PrescriptionItemMapper built with an empty postcode, replaces
 * any nominated entry in the PharmacyEntity cache, and sets the hidden flag of a shared ViewState
 * saved through ServiceLocator. An answer without a pharmacy, or any error, yields an
 * EmptyDomainModel placeholder and sets the flag to false.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.flags.ViewState;
import app.mapper3.PrescriptionItemMapper;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;
import com.rennevo.network.models.prescriptions.PharmacySettings;

import io.reactivex.rxjava3.core.Observable;

public class NominatedPharmacyUseCase extends BaseUseCase<Observable<PharmacyEntity>, Void> {

    private PrescriptionItemMapper searchOptions;
    private EntityCache<PharmacyEntity> pharmacyCache;
    private ViewState nominationState;

    public NominatedPharmacyUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
        searchOptions = new PrescriptionItemMapper("", true, true);
        pharmacyCache = ServiceLocator.getCache(PharmacyEntity.class);
        // A missing ViewState is replaced by a new one, which setNominationFlag saves on its first
        // write.
        nominationState = ServiceLocator.get(ViewState.class);
        if (nominationState == null) {
            nominationState = new ViewState();
        }
    }

    private Observable<? extends PharmacyEntity> fetchNominatedPharmacy() {
        // onErrorReturn turns any failure of the request or of the mapping into the placeholder,
        // so this Observable does not end in error.
        return service
                .getNominatedPharmacy()
                .map(settings -> mapNominationResponse(settings))
                .toObservable()
                .onErrorReturn(error ->  fallbackOnError(error));
    }

    private static boolean isNotPlaceholder(PharmacyEntity result) throws Throwable {
        return !(result instanceof PharmacyEntity.EmptyDomainModel);
    }

    private PharmacyEntity loadCachedPharmacy() throws Exception {
        // A null lookup becomes the placeholder so fromCallable always has a value to emit;
        // execute then filters the placeholder out.
        PharmacyEntity pharmacy = pharmacyCache.find(PharmacyEntity::isNominated);
        if (pharmacy == null) {
            pharmacy = new PharmacyEntity.EmptyDomainModel();
        }
        return pharmacy;
    }

    private PharmacyEntity mapNominationResponse(PharmacySettings result) throws Throwable {
        if (result.getPharmacy() == null) {
            PharmacyEntity model = new PharmacyEntity.EmptyDomainModel();
            setNominationFlag(false);
            model.setNominatedPharmacyAlertDisplayed(result.getNominatedPharmacyAlertDisplayed());
            return model;
        }
        // The hidden flag follows getAlvoNia. A null value is passed on as it is, because
        // the parameter is a boxed Boolean.
        setNominationFlag(result.getAlvoNia());
        PharmacyEntity model = searchOptions.map(result.getPharmacy());
        model.setAlvoNia(result.getAlvoNia());
        model.setCanDeletePharmacy(result.getCanDeletePharmacy());
        model.setNominatedPharmacyAlertDisplayed(result.getNominatedPharmacyAlertDisplayed());
        model.setOpeningTimes(result.getOpeningTimes());
        // Removing entries with isNominated before adding stops an older nomination staying in the
        // cache alongside the new model.
        pharmacyCache.remove(PharmacyEntity::isNominated, false);
        pharmacyCache.add(model);
        return model;
    }

    private PharmacyEntity fallbackOnError(Throwable error) throws Throwable {
        setNominationFlag(false);
        return new PharmacyEntity.EmptyDomainModel();
    }

    private void setNominationFlag(Boolean hide) {
        nominationState.setHidden(hide);
        ServiceLocator.save(nominationState);
    }

    public Observable<PharmacyEntity> execute(Void param) {
        // Example: a cached nominated pharmacy is emitted and the service is not called; with none
        // cached, the placeholder is filtered out and switchIfEmpty subscribes to
        // fetchNominatedPharmacy.
        return createCachedPharmacyFlow()
                .filter(pharmacy -> isNotPlaceholder(pharmacy))
                .switchIfEmpty(fetchNominatedPharmacy());
    }

    private Observable<PharmacyEntity> createCachedPharmacyFlow() {
        return Observable.fromCallable(() -> loadCachedPharmacy());
    }
}
