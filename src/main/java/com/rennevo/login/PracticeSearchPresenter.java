package com.rennevo.login;

import app.model6.PostalAddress;
import app.study.presenter.ListPresenter;

/**
 * Presenter of the registration practice search: the list screen's search, plus the choice of a
 * practice.
 */
public abstract class PracticeSearchPresenter extends ListPresenter<PracticeSearchView> {

    public abstract void selectPractice(PostalAddress practice);
}
