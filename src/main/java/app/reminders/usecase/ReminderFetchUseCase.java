/*
 * Emits, on each subscription, the single AccessStatus that CacheManager holds, which is where
 * ReminderClearUseCase stores its match through save.
 */
package app.reminders.usecase;

import app.articles.BaseUseCase;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public class ReminderFetchUseCase extends BaseUseCase<Observable<AccessStatus>, Completable> {

    public ReminderFetchUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private AccessStatus loadReminder() throws Exception {
        AccessStatus reminder = cacheManager.get(AccessStatus.class);
        // EmptyStatus replaces a missing entry because fromCallable would turn a null result into
        // an error, so the stream always emits one item.
        if (reminder == null) return new AccessStatus.EmptyStatus();
        return reminder;
    }

    public Observable<AccessStatus> fetchReminder(Completable Null) {
        return Observable.fromCallable(this::loadReminder);
    }
}
