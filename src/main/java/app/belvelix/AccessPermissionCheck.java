/*
 * Reports, as a single-item Observable, whether the account registered in the service locator has
 * an enabled notification preference, without any network call.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.config.UserAccount;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class AccessPermissionCheck extends BaseUseCase<Observable<Boolean>, Void> {

    public AccessPermissionCheck(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    public Observable<Boolean> execute(Void param) {
        UserAccount current = ServiceLocator.get(UserAccount.class);
        // A missing account or a missing preference gives false rather than an error.
        boolean hasPermission = current != null && current.getNotificationPreference() != null && current.getNotificationPreference().isEnabled();
        return Observable.just(hasPermission);
    }
}
