/*
 * Emits the stored FilterSet once, or completes without emitting when none is stored. The lookup
 * happens when the method is called, so replacing the stored value later isn't seen by an
 * Observable already returned.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.FilterSet;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class SelectionOptionsLoader extends BaseUseCase<Observable<FilterSet>, Void> {

  public SelectionOptionsLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<FilterSet> loadSelectionOptions(Void unused) {
    FilterSet filterSet = ServiceLocator.get(FilterSet.class);
    if (filterSet == null) {
      return Observable.empty();
    }
    return Observable.just(filterSet);
  }
}
