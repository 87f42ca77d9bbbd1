/*
 * Deletes a pharmacy on the server by its ODS code. Only after that succeeds does it remove the
 * cached PharmacyEntity entries whose code matches.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class DeletePharmacyUseCase extends BaseUseCase<Completable, String> {
    public DeletePharmacyUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private static boolean matchesOdsCode(String key, PharmacyEntity pharmacy) {
        // Calls equals on the pharmacy's own code, so a cached entry with a null code throws
        // instead of being skipped.
        return pharmacy.getOdsCode().equals(key);
    }

    private void removeFromCache(String key) {
        cacheManager.getCache(PharmacyEntity.class)
                .remove((pharmacy) -> matchesOdsCode(key, pharmacy), false);
    }

    private void deleteCachedPharmacy(String key) throws Throwable {
        removeFromCache(key);
    }

    public Completable execute(String odsCode) {
        // The cache step is wrapped in fromAction so it runs only after the delete completes.
        return apiService.deletePharmacy(odsCode)
                .andThen(Completable.fromAction(() -> deleteCachedPharmacy(odsCode)));
    }
}
