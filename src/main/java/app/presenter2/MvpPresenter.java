package app.presenter2;

import app.schedule.dialog.ErrorView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.http2.ApiException;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * Holds at most one view and the subscriptions started for it. Calling detach drops the view and
 * disposes those subscriptions.
 */
public class MvpPresenter<V extends ErrorView> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Attaches a view to this presenter.
     */
    public void attach(V view) {
        this.view = view;
    }

    /**
     * Detaches the view from this presenter and clears its disposables.
     */
    public void detach() {
        view = null;
        disposables.clear();
    }

    /**
     * The same as attach, under the name the screens of the other presenter contract call.
     */
    public void attachView(V view) {
        attach(view);
    }

    /**
     * The same as detach.
     */
    public void detachView() {
        detach();
    }

    /**
     * The same as attach, under the name the medical record screens call.
     */
    public void bind(V view) {
        attach(view);
    }

    /**
     * The same as detach.
     */
    public void unbind() {
        detach();
    }

    /**
     * Only an ApiException that has a response with a code other than 401 reaches the view. Any
     * other throwable, or a missing view, shows nothing.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            Response response = ((ApiException) throwable).getResponse();
            if (response != null && response.code() != HttpURLConnection.HTTP_UNAUTHORIZED && view != null) {
                view.showError(throwable.getMessage());
            }
        }
    }

    /**
     * Gets the view to which this presenter is attached.
     */
    protected V getView() {
        return view;
    }

    /**
     * The same as getView, under the name the Kotlin presenters call.
     */
    protected V view() {
        return view;
    }

    /**
     * Gets the disposables that are cleared when the view is detached.
     */
    protected CompositeDisposable getDisposables() {
        return disposables;
    }

}
