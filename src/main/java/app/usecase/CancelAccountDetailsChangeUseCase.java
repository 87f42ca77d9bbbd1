/*
 * Cancels a pending account details change on the server, then clears the linked flag on the
 * cached UserAccount and saves it back.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.UserAccount;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class CancelAccountDetailsChangeUseCase extends BaseUseCase<Completable, Void> {

    public CancelAccountDetailsChangeUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private void resetAccountDetailsChangeFlag() throws Throwable {
        final UserAccount account = cacheManager.get(UserAccount.class);
        account.setLinked(false);
        cacheManager.save(account);
    }

    public Completable execute(Void aVoid) {
        // andThen subscribes to the cache step only after the request completes, so a failed
        // request leaves the cached flag untouched.
        return apiService.cancelAccountDetailsChangeRequest()
                .andThen(Completable.fromAction(this::resetAccountDetailsChangeFlag));
    }
}
