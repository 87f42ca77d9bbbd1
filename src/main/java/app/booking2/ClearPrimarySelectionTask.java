/*
 * Runs as a Completable that, on subscription, walks the cached search criteria and their slots in
 * iteration order. Which slot counts as first therefore depends on the order that getAll and
 * getSlots return. It completes with no change when no slot is available.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import app.model7.SearchCriteria;
import app.model7.TimeSlot;
import app.repo.CacheManager;
import app.repo.EntityCache;

/**
 * Clears the first time slot flagged as available across all cached search criteria.
 */
public class ClearPrimarySelectionTask extends BaseUseCase<Completable, Void> {

    public ClearPrimarySelectionTask(UserSessionApiService apiClient,
                                        CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    @Override
    public Completable execute(Void input) {
        return Completable.fromAction(this::clearFirstPrimary);
    }

    private void clearFirstPrimary() throws Throwable {
        final EntityCache<SearchCriteria> criteriaCache =
                ServiceLocator.getCache(SearchCriteria.class);

        for (SearchCriteria criteria : criteriaCache.getAll()) {
            for (TimeSlot slot : criteria.getSlots()) {
                if (slot.isAvailable()) {
                    // The slot is changed in place, and no save call follows.
                    slot.setAvailable(false);
                    // Only the first match is cleared.
                    return;
                }
            }
        }
    }

}
