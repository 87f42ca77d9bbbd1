package app.hub;

import app.logging.ErrorLogger;
import app.schedule.dialog.BaseView;
import hub.HubDetailView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of the hub screen: it loads a hub's details and cards into its view. Detaching
 * disposes the loads started for the view.
 */
public abstract class BaseHubPresenter {

    private HubDetailView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attach(HubDetailView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    protected HubDetailView view() {
        return view;
    }

    protected CompositeDisposable disposables() {
        return disposables;
    }

    public abstract void loadHub(String hubId);

    /**
     * Logs a failed load and shows the error on the view, if one is attached.
     */
    protected void handleError(Throwable throwable) {
        ErrorLogger.logException(throwable);
        if (view != null) {
            view.hideLoading();
            view.showErrorView(new BaseView.ErrorModel(BaseView.ErrorType.UNEXPECTED_ERROR));
        }
    }
}
