/*
 * Removes every cached PendingFlag whose isPending is true and reports through a Single whether
 * any were found; the work runs on subscription.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.PendingFlag;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Single;

import java.util.Collection;

public class ClearPendingFlagUseCase extends BaseUseCase<Single<Boolean>, Void> {

    public ClearPendingFlagUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private Boolean clearPending() throws Exception {
        EntityCache<PendingFlag> flagStore = ServiceLocator.getCache(PendingFlag.class);
        Collection<PendingFlag> items = flagStore.findAll(PendingFlag::isPending);
        // The result comes from the lookup made before removal, so true means at least one pending
        // flag existed; with none, nothing is removed and false is emitted.
        Boolean removed = !items.isEmpty();
        if (removed) {
            flagStore.remove(PendingFlag::isPending, false);
        }
        return removed;
    }

    public Single<Boolean> execute(Void param) {
        return Single.fromCallable(() -> clearPending());
    }
}
