/*
 * Produces the export filter options by merging a cached FilterState, if one is registered, with a
 * fresh one from the API. The cached path marks an option as selected when its min value is among
 * the stored selected ids. The remote path maps the response into a FilterState, registers it in
 * the service locator and sorts its options by max value. Subscribers can receive up to two lists.
 */
package app.belvelix;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.mapper3.SummaryMapper;
import app.model.FilterOption;
import app.model.FilterState;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collections;
import java.util.List;

public class MedicalRecordExportLoader extends BaseUseCase<Observable<List<FilterOption>>, Void> {

    private final SummaryMapper mapper = new SummaryMapper();

    public MedicalRecordExportLoader(UserSessionApiService apiService, CacheManager cacheManager) {
        super(apiService, cacheManager);
    }

    private Observable<List<FilterOption>> loadCachedRecords() {
        FilterState filterState = ServiceLocator.get(FilterState.class);
        // With no registered state or no options, an empty list is emitted instead.
        if (!hasRecords(filterState)) {
            return Observable.just(Collections.emptyList());
        }
        return Observable.just(filterState.getOptions())
                .flatMapIterable(MedicalRecordExportLoader::toIterable)
                .map(option -> applySelection(filterState, option))
                .toList()
                .toObservable();
    }

    private Observable<List<FilterOption>> loadRemoteRecords() {
        return service.getMedicalRecordExport()
                .map(mapper::map2)
                .doOnNext(ServiceLocator::register)
                .map(FilterState::getOptions)
                .map(options -> sortRecords(options));
    }

    private boolean isSelected(FilterState state, FilterOption option) {
        List<Integer> selectedIds = state.getSelectedIds();
        // Selection matches on an option's min value, so a selected id of 3 marks the option whose
        // getMinValue() is 3.
        return selectedIds != null && selectedIds.contains(option.getMinValue());
    }

    private boolean hasRecords(FilterState filterState) {
        return filterState != null && filterState.getOptions() != null && !filterState.getOptions().isEmpty();
    }

    private FilterOption applySelection(FilterState state, FilterOption option) throws Throwable {
        option.setSelected(isSelected(state, option));
        return option;
    }

    public Observable<List<FilterOption>> execute(Void param) {
        // The cached list is built synchronously, so it is emitted before the remote list.
        return loadCachedRecords().mergeWith(loadRemoteRecords());
    }

    private static Iterable<FilterOption> toIterable(List<FilterOption> list) throws Throwable {
        return list;
    }

    private static int compareByOrder(FilterOption a, FilterOption b) {
        // Sorts ascending by max value: for max values 5 and 2 the result is 5 - 2 = 3, so the
        // option with 2 comes first.
        return a.getMaxValue() - b.getMaxValue();
    }

    private List<FilterOption> sortRecords(List<FilterOption> records) {
        Collections.sort(records, (a, b) -> compareByOrder(a, b));
        return records;
    }
}
