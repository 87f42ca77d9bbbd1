/*
 * Base presenter for lists filtered by a date range. Subclasses load data in loadFiltered and pass
 * it to showResults, which records the range and switches the view between the items, an empty
 * message and a date-filter hint.
 */
package app.study.presenter;

import app.presenter2.ErrorHandlingPresenter;

import java.util.Date;
import java.util.List;

public abstract class DateFilteredPresenter<T, V extends DateFilteredView<T>>
        extends ErrorHandlingPresenter<V> {

    protected Date startDate;
    protected Date endDate;

    public abstract void loadFiltered(Date startDate, Date endDate, Object extra);

    /**
     * Forgets the last shown range, so the next load is compared with no earlier range.
     */
    protected void resetState() {
        this.startDate = null;
        this.endDate = null;
    }

    protected void showResults(Date startDate, Date endDate, List<T> results) {
        this.startDate = startDate;
        this.endDate = endDate;
        getView().hideProgress();
        getView().showProgress();

        if (results.isEmpty()) {
            // Either bound counts as a filter. An empty result with only a start date shows the
            // hint, while an empty result with no bounds at all shows the plain empty message.
            boolean hasDateFilter = startDate != null || endDate != null;
            if (hasDateFilter) {
                getView().hideListContainer();
                getView().showDateFilterHint();
            } else {
                getView().showEmptyMessage();
            }
        } else {
            getView().showListContainer();
            getView().hideListContainer();
            getView().hideEmptyMessage();
            getView().showItems(results);
        }
    }
}
