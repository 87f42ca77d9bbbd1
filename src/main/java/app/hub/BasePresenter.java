package app.hub;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of a hub section: it loads one hub into its view. The view is null while detached,
 * and detaching disposes the loads started for it.
 */
public abstract class BasePresenter {

    private HubInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(HubInfoView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected HubInfoView view() {
        return view;
    }

    protected CompositeDisposable disposables() {
        return disposables;
    }

    public abstract void loadHub(String hubId);
}
