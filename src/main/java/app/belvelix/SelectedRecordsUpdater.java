/*
 * Stores a list of selected ids on the shared FilterState once the returned Completable is
 * subscribed, first creating and registering an empty FilterState if none exists.
 * MedicalRecordExportLoader reads these ids to mark options as selected.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.model.FilterState;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import java.util.List;

public class SelectedRecordsUpdater extends BaseUseCase<Completable, List<Integer>> {

    public SelectedRecordsUpdater(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Completable execute(List<Integer> list) {
        return Completable.fromAction(() -> storeSelectedIds(list));
    }

    private void storeSelectedIds(List list) throws Throwable {
        FilterState filterState = ServiceLocator.get(FilterState.class);
        if (filterState == null) {
            filterState = new FilterState();
            // Registering before setting the ids means later lookups return this same instance.
            ServiceLocator.register(filterState);
        }
        filterState.setSelectedIds(list);
    }
}
