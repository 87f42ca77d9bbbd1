/*
 * Abstract error-handling presenter for a ListView; subclasses react to start, a selected
 * LabelModel and an incoming identifier string.
 */
package app.views;

import app.presenter2.ErrorHandlingPresenter;

import app.labels.LabelModel;

public abstract class ViewPresenter extends ErrorHandlingPresenter<ListView>  {

    public abstract void onStart();

    public abstract void onItemSelected(LabelModel item);

    public abstract void onIdentifier(String identifier);
}
