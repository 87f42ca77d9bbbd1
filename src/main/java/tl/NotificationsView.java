package tl;

import java.util.List;

import app.schedule.dialog.ErrorView;
import app.search.filter.FilterOption;

/**
 * The notifications list (NotificationsFragment): the visible alerts as FilterOptions (count = the
 * alert's code, title/subtitle = its title and message).
 */
public interface NotificationsView extends ErrorView {

    /** clear: replace the adapter's items rather than append to them. */
    void showNotifications(List<FilterOption> result, boolean clear);

    void showLoading();

    void hideLoading();

    void onRetry();
}
