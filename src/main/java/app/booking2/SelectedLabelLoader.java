/*
 * Emits the date of birth from the user's access level as a single string. Requires a registered
 * account. A missing access level or date of birth yields an empty string, so subscribers never
 * receive null.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.config.UserAccount;
import app.repo.CacheManager;

public class SelectedLabelLoader extends BaseUseCase<Observable<String>, Void> {

    public SelectedLabelLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<String> loadSelectedLabel(Void nothing) {
        final UserAccount account = ServiceLocator.get(UserAccount.class);
        final String label =
                account.getAccessLevel() != null ? account.getAccessLevel().getDateOfBirth() : "";

        return Observable.just(label != null ? label : "");
    }

}
