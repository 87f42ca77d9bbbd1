package app.account;

import app.articles.BaseUseCase;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

/**
 * The personal-details step's date use case. DateSearchPresenter only constructs it; the date of
 * birth is sent by UpdateDateOfBirthUseCase.
 */
public class DateSearchUseCase extends BaseUseCase<Observable<Object>, Void> {

    public DateSearchUseCase(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }
}
