package screens;

import app.schedule.dialog.ErrorView;
import app.search.filter.FilterOption;

import java.util.List;

/**
 * A list of filter options (the visible alerts) with a loading state and an empty state;
 * hasMore tells whether the inbox has further pages.
 */
public interface ListScreenView extends ErrorView {

    void showLoading();

    void hideLoading();

    void showEmptyList();

    void showFilterOptions(List<FilterOption> options, boolean hasMore);
}
