package app.presenter.patient;

import app.schedule.dialog.BaseView;

/**
 * When nothing matches, AbstractSearchPresenter calls showNoResults before showResults.
 */
public interface SearchView extends BaseView {
    void showNoResults();

    void showMatches(String text);

    void showLoading();

    void hideLoading();

    void showErrorCode(Integer errorCode);

    /** The required input (the cancellation reason) is empty. */
    default void showReasonRequiredError() {
    }

    /** The request went through (a prescription request was cancelled). */
    default void onRequestCancelled() {
    }
}
