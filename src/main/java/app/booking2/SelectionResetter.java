/*
 * On subscription, puts every filter in the FilterSet's clinician, gender and language lists back
 * to its default. A filter's default selection becomes true exactly when it is exclusive.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.FilterSet;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public class SelectionResetter extends BaseUseCase<Completable, Void> {

  public SelectionResetter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable clearSelections(Void unused) {
    return Completable.fromAction(() -> resetAll());
  }

  private void resetAll() throws Throwable {
    // Requires a stored FilterSet. A null here throws inside the action and ends the Completable
    // with an error.
    FilterSet filterSet = ServiceLocator.get(FilterSet.class);
    restoreDefaults(filterSet.getClinicianFilters());
    restoreDefaults(filterSet.getGenderFilters());
    restoreDefaults(filterSet.getLanguageFilters());
  }

  private void restoreDefaults(List<FilterSet.Filter2> options) {
    for (FilterSet.Filter2 option : options) {
      option.setDefaultSelection(option.isExclusive());
    }
  }
}
