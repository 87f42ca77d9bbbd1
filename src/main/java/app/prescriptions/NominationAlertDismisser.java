/*
 * Tells the server that the nominated-pharmacy alert has been shown, and on success marks the
 * cached nominated pharmacy to match. The cache is touched only after the request completes, so a
 * failed call leaves local state unchanged. If no cached pharmacy is nominated, nothing changes
 * locally.
 */
package app.prescriptions;

import app.articles.BaseUseCase;
import app.pharmacy.model.PharmacyEntity;
import app.profile.PharmacyAlertState;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class NominationAlertDismisser extends BaseUseCase<Completable, Void> {

    public NominationAlertDismisser(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }


    @Override
    public Completable execute(Void data) {
        return service
                .updateNominationPharmacyAlertFlag(new PharmacyAlertState(true))
                .doOnComplete(this::markAlertShown)
                ;
    }

    private void markAlertShown() {
        EntityCache<PharmacyEntity> cache = cacheManager.getCache(PharmacyEntity.class);

        PharmacyEntity nominated = cache.find(PharmacyEntity::isNominated);

        if (nominated != null) {
            nominated.setNominatedAlertDisplayed(true);
        }
    }

}
