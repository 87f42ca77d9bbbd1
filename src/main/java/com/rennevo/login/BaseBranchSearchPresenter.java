package com.rennevo.login;

import app.model3.CardItem;
import app.model6.PostalAddress;

import java.util.List;

/**
 * Practice search by postcode or name: a search lists the practices' branches, and a chosen one is
 * submitted for registration. Before any search the map is centred on its default location.
 */
public abstract class BaseBranchSearchPresenter extends PracticeSearchPresenter {

    public abstract void searchBranches(String query);

    public abstract void submitDetails(PostalAddress address);

    public abstract void showLocation();

    @Override
    public void loadByQuery(String query) {
        searchBranches(query);
    }

    @Override
    public void load() {
        showLocation();
    }

    @Override
    public void selectPractice(PostalAddress practice) {
        submitDetails(practice);
    }

    protected void showBranches(List<? extends CardItem> branches) {
        showItems(branches);
    }

    protected void showBranchesError(Throwable error) {
        handleLoadError(error);
    }
}
