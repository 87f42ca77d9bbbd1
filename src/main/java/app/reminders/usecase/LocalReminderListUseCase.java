/*
 * Emits the contents of the AccessStatus entity cache as a new list, read again on each
 * subscription, with no network call.
 */
package app.reminders.usecase;

import app.articles.BaseUseCase;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;

public class LocalReminderListUseCase extends BaseUseCase<Observable<List<AccessStatus>>, Void> {
    private final EntityCache<AccessStatus> reminderCache;

    public LocalReminderListUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        // Only the cache handle is taken here; its contents are read later, on each subscription.
        this.reminderCache = this.cacheManager.getCache(AccessStatus.class);
    }

    public Observable<List<AccessStatus>> getCachedReminders(Void Null) {
        // The ArrayList copy keeps callers apart from the collection getAll returns.
        return Observable.fromCallable(reminderCache::getAll).map(ArrayList::new);
    }
}
