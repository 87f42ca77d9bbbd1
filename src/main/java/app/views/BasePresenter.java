/*
 * Abstract presenter bound to ScreenView; subclasses must implement start and stop.
 */
package app.views;

import app.presenter2.MvpPresenter;

public abstract class BasePresenter extends MvpPresenter<ScreenView> {

    public abstract void start();
    public abstract void stop();
}
