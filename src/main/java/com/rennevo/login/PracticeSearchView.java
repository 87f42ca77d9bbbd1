package com.rennevo.login;

import app.model6.PostalAddress;
import app.schedule.dialog.BaseView;
import app.study.presenter.ListView;

/**
 * The registration practice search (map and results list). A chosen practice opens the
 * registration, or GP linking with NHS login where the practice has no online registration.
 */
public interface PracticeSearchView extends ListView<PostalAddress> {

    void showError(String error);

    void handleError(BaseView.ErrorModel errorModel);

    void onLinkGpFlowStarted();

    void trackLinkGpScreen();

    void trackSelectBranchScreen();

    /** The registration with the chosen practice: its personal details. */
    void openRegistration();

    /** A new search starts: the previous results and markers are cleared. */
    void onSearchCleared();
}
