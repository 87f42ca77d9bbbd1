package com.rennevo.login;

import app.study.presenter.ItemListView;

/**
 * The registration branch list; after a branch is chosen it is told which way registration goes.
 */
public interface SelectBranchView extends ItemListView {

    void openRegistration();

    void showNoOnlineRegistration();

    void showTppEnabled();

    void showTppDisabled();
}
