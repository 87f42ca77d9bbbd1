package app.hub;

import app.presenter2.MvpPresenter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of a hub section: it loads one hub into its view. The view is null while detached,
 * and detaching disposes the loads started for it.
 */
public abstract class BasePresenter extends MvpPresenter<HubInfoView> {

    protected HubInfoView view() {
        return getView();
    }

    protected CompositeDisposable disposables() {
        return getDisposables();
    }

    public abstract void loadHub(String hubId);
}
