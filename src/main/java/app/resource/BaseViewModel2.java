package app.resource;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.logging.ErrorLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: the subscriptions a view model starts are kept in
 * {@link #getDisposables()} and disposed when the view model is cleared.
 */
public class BaseViewModel2 extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Logs a failure that the view model does not handle itself.
     */
    public void handleError(Throwable throwable) {
        ErrorLogger.logError(throwable);
    }

    /** Publishes a loading state on a screen's live data; the data already shown stays readable. */
    protected <T> void showLoading(MutableLiveData<Resource<T>> state) {
        publish(state, new Resource<>(ResourceState.Loading.INSTANCE, state.getValue() != null ? state.getValue().getData() : null, null));
    }

    /** Publishes loaded data on a screen's live data. */
    protected <T> void showSuccess(MutableLiveData<Resource<T>> state, T data) {
        publish(state, new Resource<>(ResourceState.Success.INSTANCE, data, null));
    }

    /** Publishes a failure and its message on a screen's live data. */
    protected <T> void showError(MutableLiveData<Resource<T>> state, String message) {
        publish(state, new Resource<>(ResourceState.Error.INSTANCE, null, message));
    }

    /** The post* forms the view models call: the same states, public so nested handlers reach them. */
    public <T> void postLoading(MutableLiveData<Resource<T>> state) {
        showLoading(state);
    }

    public <T> void postSuccess(MutableLiveData<Resource<T>> state, T data) {
        showSuccess(state, data);
    }

    public <T> void postValue(MutableLiveData<Resource<T>> state, T data) {
        showSuccess(state, data);
    }

    public <T> void postError(MutableLiveData<Resource<T>> state) {
        showError(state, null);
    }

    public <T> void postError(MutableLiveData<Resource<T>> state, String message) {
        showError(state, message);
    }

    public <T> void setLoading(MutableLiveData<Resource<T>> state) {
        showLoading(state);
    }

    /** Success of an action that returns no data. */
    public <T> void postCompleted(MutableLiveData<Resource<T>> state) {
        showSuccess(state, null);
    }

    /** A failure that still carries data for the screen (for example whether to stay open). */
    public <T> void postErrorWithData(MutableLiveData<Resource<T>> state, String message, T data) {
        publish(state, new Resource<>(ResourceState.Error.INSTANCE, data, message));
    }

    /** The set* forms (PharmacyNomination/Search/Profile view models): the same states again. */
    public <T> void setValue(MutableLiveData<Resource<T>> state, T data) {
        showSuccess(state, data);
    }

    public <T> void setSuccess(MutableLiveData<Resource<T>> state) {
        showSuccess(state, null);
    }

    public <T> void setError(MutableLiveData<Resource<T>> state) {
        showError(state, null);
    }

    public <T> void setErrorMessage(MutableLiveData<Resource<T>> state, String message) {
        showError(state, message);
    }

    /** Success of an action without data (AlvoNiaActivationViewModel). */
    public <T> void postResult(MutableLiveData<Resource<T>> state) {
        showSuccess(state, null);
    }

    /** A failure that carries the data the screen still needs (whether the consent changed). */
    public <T> void postFailure(MutableLiveData<Resource<T>> state, T consentChanged) {
        publish(state, new Resource<>(ResourceState.Error.INSTANCE, consentChanged, null));
    }

    private static <T> void publish(MutableLiveData<Resource<T>> state, Resource<T> value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            state.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
