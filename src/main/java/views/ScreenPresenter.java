/*
 * Base presenter that joins the StringPair date filter to a DateSelectionView.
 */
package views;

import app.message.model.StringPair;

import app.study.presenter.DateFilteredPresenter;

public abstract class ScreenPresenter
    extends DateFilteredPresenter<StringPair, DateSelectionView> {}
