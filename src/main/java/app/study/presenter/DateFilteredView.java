/*
 * View contract for date-filtered lists, adding list-container, progress, empty-message, refresh
 * and retry controls to DataView.
 */
package app.study.presenter;

import app.schedule.dialog.DataView;

import java.util.List;

public interface DateFilteredView<T> extends DataView<List<T>> {

    void showListContainer();

    void hideListContainer();

    void showProgress();

    void showDateFilterHint();

    void hideEmptyMessage();

    void showEmptyMessage();

    void setRefreshing(boolean refreshing);

    void showRetryButton();
}
