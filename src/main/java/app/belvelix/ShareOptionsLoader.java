/*
 * Provides the share filter options and their selected state. With no RecordSelection stored, it
 * fetches the options, maps them with LabelMapper, sorts them by ascending max value, and wraps
 * them in a new RecordSelection that it saves. With a stored selection, it re-emits the stored
 * options in their existing order. Each option is marked selected when its min value appears in
 * the selection's selected ids.
 */
package app.belvelix;

import app.mapper3.LabelMapper;

import app.model.FilterOption;
import app.model.RecordSelection;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.ShareMedicalRecordOptions;

public class ShareOptionsLoader extends BaseUseCase<Observable<List<FilterOption>>, Void> {

    private LabelMapper optionsMapper;

    public ShareOptionsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.optionsMapper = new LabelMapper();
    }

    public Observable<List<FilterOption>> execute(Void param) {
        RecordSelection selection = cacheManager.get(RecordSelection.class);
        if (selection == null)
            return api.getShareMedicalRecordOptions()
                    .map(this::mapOptions)
                    .map(this::sortOptions)
                    .doOnNext(this::cacheOptions);
        return Observable.just(selection.getOptions())
                .flatMapIterable(ShareOptionsLoader::asIterable)
                .map(option -> applySelection(selection, option))
                .toList()
                .toObservable();
    }

    private static FilterOption applySelection(RecordSelection selection, FilterOption option) throws Throwable {
        // Null selected ids leave every option's flag unchanged. For example, selected ids [2, 5]
        // mark an option with min 5 selected and one with min 3 unselected.
        if (selection.getSelectedIds() != null) {
            // setSelected changes the option objects held by the stored selection itself.
            option.setSelected(selection.getSelectedIds().contains(option.getMinValue()));
        }
        return option;
    }

    private static Iterable<FilterOption> asIterable(List<FilterOption> options) throws Throwable {
        return options;
    }

    private List<FilterOption> mapOptions(ShareMedicalRecordOptions response) throws Throwable {
        return optionsMapper.mapAll(response.getItems());
    }

    private void cacheOptions(List options) throws Throwable {
        RecordSelection selection = new RecordSelection(options);
        cacheManager.save(selection);
    }

    private static int compareByPriority(FilterOption item, FilterOption other) {
        // Returns a negative, zero or positive difference, so max values 3 and 7 give -4 and the 3
        // sorts first.
        return item.getMaxValue() - other.getMaxValue();
    }

    private List<FilterOption> sortOptions(List<FilterOption> mapped) {
        // Sorts the mapped list in place, and that same list instance goes on to be cached.
        Collections.sort(mapped, ShareOptionsLoader::compareByPriority);
        return mapped;
    }
}
