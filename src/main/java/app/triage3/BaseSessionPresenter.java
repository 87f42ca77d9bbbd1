package app.triage3;

import app.logging.ErrorLogger;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of the clinical web questionnaire: on start it loads the user's session (the
 * tracking id the page is opened with), and each message the page sends back is the condition
 * the user reported. Detaching disposes the requests started for the view.
 *
 * @param <V> the questionnaire screen
 */
public abstract class BaseSessionPresenter<V> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    protected V getView() {
        return view;
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    public void start() {
        loadSession();
    }

    /**
     * Data posted by the questionnaire page: the condition to submit.
     */
    public void processData(String data) {
        submitCondition(data);
    }

    public abstract void loadSession();

    public abstract void submitCondition(String condition);

    protected void handleError(Throwable throwable) {
        ErrorLogger.logException(throwable);
    }
}
