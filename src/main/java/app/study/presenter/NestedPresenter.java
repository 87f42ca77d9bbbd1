/*
 * Base presenter whose subclasses load data for a NestedView.
 */
package app.study.presenter;

import app.presenter2.MvpPresenter;

public abstract class NestedPresenter<T extends NestedView> extends MvpPresenter<T> {

    public abstract void load();
}
