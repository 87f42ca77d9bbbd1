/*
 * Removes AccessStatus entries whose code equals the given id from the AccessStatus entity cache,
 * but only once the returned Completable is subscribed.
 */
package app.reminders.usecase;

import app.articles.BaseUseCase;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class ReminderRemoveUseCase extends BaseUseCase<Completable, Integer> {
    private final EntityCache<AccessStatus> reminderCache;

    public ReminderRemoveUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        this.reminderCache = this.cacheManager.getCache(AccessStatus.class);
    }

    public Completable removeReminder(Integer id) {
        return Completable.fromAction(() -> removeMatching(id));
    }

    private void removeMatching(Integer id) throws Throwable {
        reminderCache.remove(reminder -> matchesId(id, reminder), false);
    }

    private static boolean matchesId(Integer id, AccessStatus reminder) {
        // For id 3, entries with code 3 match. A null id fails on unboxing with
        // NullPointerException, which the Completable reports as its error.
        return reminder.getCode() == id.intValue();
    }
}
