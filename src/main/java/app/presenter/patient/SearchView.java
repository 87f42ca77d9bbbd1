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
}
