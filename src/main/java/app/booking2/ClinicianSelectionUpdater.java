/*
 * Applies the user's chosen options to the shared FilterSet. In each filter list, every filter
 * whose value equals the chosen one becomes the default selection and the rest are unset.
 * dateOption is applied to the clinician filters, timeOption to the gender filters and
 * clinicianOption to the language filters. A null option leaves its list as it was.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.FilterSet;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public class ClinicianSelectionUpdater extends BaseUseCase<Completable, ClinicianSelectionUpdater.Selections> {

  public ClinicianSelectionUpdater(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable updateSelections(Selections selections) {
    return Completable.fromAction(() -> {
      FilterSet filterSet = ServiceLocator.get(FilterSet.class);
      markSelected(filterSet.getClinicianFilters(), selections.dateOption);
      markSelected(filterSet.getGenderFilters(), selections.timeOption);
      markSelected(filterSet.getLanguageFilters(), selections.clinicianOption);
    });
  }

  private void markSelected(List<FilterSet.Filter2> options, FilterSet.Filter2 choice) {
    if (choice == null) {
      return;
    }
    for (FilterSet.Filter2 filter : options) {
      // Each filter's value must be non-null. All filters with an equal value are marked, so
      // duplicates are all selected.
      boolean defaultSelection = filter.getValue().equals(choice.getValue());
      filter.setDefaultSelection(defaultSelection);
    }
  }

  public static class Selections {
    private FilterSet.Filter2 dateOption;
    private FilterSet.Filter2 timeOption;
    private FilterSet.Filter2 clinicianOption;

    public Selections(FilterSet.Filter2 dateOption, FilterSet.Filter2 timeOption, FilterSet.Filter2 clinicianOption) {
      this.dateOption = dateOption;
      this.timeOption = timeOption;
      this.clinicianOption = clinicianOption;
    }
  }
}
