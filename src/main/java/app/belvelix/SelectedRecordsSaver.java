/*
 * Stores a list of selected ids on the RecordSelection registered in the service locator, delaying
 * the write until the returned Completable is subscribed.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.model.RecordSelection;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import java.util.List;

public class SelectedRecordsSaver extends BaseUseCase<Completable, List<Integer>> {

    public SelectedRecordsSaver(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Completable execute(List<Integer> list) {
        return Completable.fromAction(() -> persistSelectedIds(list));
    }

    private void persistSelectedIds(List list) throws Throwable {
        RecordSelection selection = ServiceLocator.get(RecordSelection.class);
        // RecordSelection must already be registered, and the list is passed on exactly as given.
        selection.setSelectedIds(list);
    }
}
