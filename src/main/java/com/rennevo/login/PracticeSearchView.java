package com.rennevo.login;

import app.model6.PostalAddress;
import app.schedule.dialog.BaseView;
import app.study.presenter.ListView;

/**
 * The registration practice search (map and results list). A chosen practice leads to its
 * branches, or to GP linking with NHS login where the practice has no online registration.
 */
public interface PracticeSearchView extends ListView<PostalAddress> {

    void showError(String error);

    void handleError(BaseView.ErrorModel errorModel);

    void onLinkGpFlowStarted();

    void trackLinkGpScreen();

    void trackSelectBranchScreen();

    /** A new search starts: the previous results and markers are cleared. */
    void onSearchCleared();
}
