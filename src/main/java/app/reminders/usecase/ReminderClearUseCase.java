/*
 * Returns a Completable that, when subscribed, looks for an AccessStatus with code 3 in the
 * AccessStatus entity cache and saves it through CacheManager.
 */
package app.reminders.usecase;

import app.articles.BaseUseCase;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class ReminderClearUseCase extends BaseUseCase<Completable, Void> {

    public ReminderClearUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private void deleteExpiredReminders() throws Throwable {
        AccessStatus status = cacheManager.getCache(AccessStatus.class).find(ReminderClearUseCase::isExpired);
        // Saved as the already shown card that HomePresenter leaves out; nothing is saved when no
        // entry matches.
        if (status != null) cacheManager.save(status);
    }

    /**
     * Only the code is compared, and whichever matching entry find returns is the one saved.
     */
    private static boolean isExpired(AccessStatus status) {
        return status.getCode() == 3;
    }

    public Completable clearExpiredReminders(Void Null) {
        return Completable.fromAction(this::deleteExpiredReminders);
    }
}
