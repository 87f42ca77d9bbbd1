/*
 * Emits the stored Availability once, read when the method is called. Observable.just rejects
 * null, so the value must be stored before calling.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Availability;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class UserStateLoader extends BaseUseCase<Observable<Availability>, Void> {
  public UserStateLoader(final UserSessionApiService userSessionApiService, final CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<Availability> loadUserState(Void unused) {
    return Observable.just(ServiceLocator.get(Availability.class));
  }
}
