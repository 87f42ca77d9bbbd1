/*
 * On subscription marks each cached NamedItem whose name equals the request id as selected when
 * enabled, and clears the selection on every other item.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.NamedItem;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class UpdateRequestFlagUseCase extends BaseUseCase<Completable, UpdateRequestFlagUseCase.UpdateRequest> {

    private void applyFlagUpdate(UpdateRequest request) throws Throwable {
        EntityCache<NamedItem> cache = ServiceLocator.getCache(NamedItem.class);
        for (NamedItem item : cache.getAll()) {
            // Example: with items "a" and "b", a request ("b", true) selects only "b", while ("b",
            // false) clears both. An item with a null name throws.
            item.setSelected(item.getName().equals(request.requestId) && request.enabled);
        }
    }

    public UpdateRequestFlagUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    public Completable execute(UpdateRequest request) {
        return Completable.fromAction(() -> applyFlagUpdate(request));
    }

    /**
     * Carries the id and enabled flag to execute; the outer class reads the private fields
     * directly.
     */
    public static class UpdateRequest {
        private String requestId;
        private boolean enabled;

        public UpdateRequest(String requestId, boolean enabled) {
            this.requestId = requestId;
            this.enabled = enabled;
        }
    }
}
