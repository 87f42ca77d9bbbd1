/*
 * View contract for displaying a query id, with showLoading and hideLoading defaulting to the
 * progress methods.
 */
package app.presenter.contract;

import app.schedule.dialog.BaseView;

public interface QueryView
    extends BaseView {

    void showQuery(String displayQueryId);

    void showProgress();

    void hideProgress();

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }
}
