package com.rennevo.login;

import app.model3.ConfigData;
import app.study.presenter.ItemListPresenter;

import java.util.List;

/**
 * Base of the registration branch presenter: the list screen's load is the cached branches, and a
 * chosen branch is selected for registration.
 */
public abstract class MessageGateway extends ItemListPresenter<SelectBranchView> {

    public abstract void loadBranches();

    public abstract void selectBranch(String id);

    @Override
    public void load() {
        loadBranches();
    }

    @Override
    public void searchItems(String query) {
        selectBranch(query);
    }

    protected void showBranches(List<? extends ConfigData> branches) {
        showItems(branches);
    }
}
