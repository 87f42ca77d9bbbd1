package app.reminders.usecase;

import app.articles.BaseUseCase;
import app.model2.AccessStatus;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.b_2;

public class ReminderClearUseCase extends BaseUseCase<b_2, Void> {

    public ReminderClearUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private void deleteExpiredReminders() throws Throwable {
        AccessStatus status = cacheManager.get(AccessStatus.class).find(ReminderClearUseCase::isExpired);
        cacheManager.save(status);
    }

    /**
     * Only the exact code 3 is selected; every other code is passed over.
     */
    private static boolean isExpired(AccessStatus status) {
        return status.getCode() == 3;
    }

    public b_2 clearExpiredReminders(Void Null) {
        // The parameter is unused; deleteExpiredReminders is handed over here rather than called
        // directly.
        return b_2.n(this::deleteExpiredReminders);
    }
}
