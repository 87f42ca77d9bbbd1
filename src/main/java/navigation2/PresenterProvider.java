package navigation2;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;

import app.http2.ApiException;
import app.model3.ContentState;
import app.navigation2.FlowView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import retrofit2.Response;

/**
 * Presenter of a flow screen. It keeps the flow's steps by screen key, in flow order, and opens
 * them on its view.
 *
 * @param <V> the flow screen
 * @param <T> the step type
 */
public abstract class PresenterProvider<V extends FlowView, T extends FlowStep> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinkedHashMap<String, T> itemMap = new LinkedHashMap<>();

    public void attach(V view) {
        this.view = view;
    }

    /**
     * Drops the view and disposes the subscriptions started for it.
     */
    public void detach() {
        view = null;
        disposables.clear();
    }

    /**
     * Called by the view once its arguments are known: the event bus and the route it was opened
     * with.
     */
    public abstract void onParamsReady(ContentState contentState);

    protected V getView() {
        return view;
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    public LinkedHashMap<String, T> getItemMap() {
        return itemMap;
    }

    public void setItemMap(LinkedHashMap<String, T> itemMap) {
        this.itemMap = itemMap == null ? new LinkedHashMap<>() : itemMap;
    }

    /**
     * Opens the step of the given screen key, with the number of steps the flow has.
     */
    public void openStep(String screen) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.setStepCount(itemMap.size());
        view.selectStep(screen, false);
        view.showStepContent(itemMap.get(screen));
    }

    /**
     * Shows the message of a failed API call other than 401 (which signs the user out elsewhere);
     * any other failure shows its own message.
     */
    public void handleError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (throwable instanceof ApiException) {
            Response<?> response = ((ApiException) throwable).getResponse();
            if (response != null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return;
            }
        }
        view.showError(throwable.getMessage());
    }
}
