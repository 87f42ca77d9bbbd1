/*
 * Base presenter for CardItem lists. Subclasses load everything or load by query, then report
 * through showItems or handleLoadError, which both hide progress and can show the empty state.
 */
package app.study.presenter;

import app.http2.ApiException;
import app.model3.CardItem;
import app.presenter2.ErrorHandlingPresenter;

import java.net.HttpURLConnection;
import java.util.List;

public abstract class ListPresenter<V extends ListView> extends ErrorHandlingPresenter<V> {

    public abstract void loadByQuery(String query);

    public abstract void load();

    public boolean hasView() {
        return getView() != null;
    }

    /**
     * Every failure shows the empty state, but only an ApiException reaches super.handleError, and
     * only when its response is missing or is not a 400; other throwables stop here.
     */
    public void handleLoadError(Throwable throwable) {
        getView().hideProgress();
        getView().showEmptyState();

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // Bad-request responses are not passed on to the generic error handling
            if (apiException.getResponse() == null || apiException.getResponse().code() != HttpURLConnection.HTTP_BAD_REQUEST) {
                super.handleError(throwable);
            }
        }
    }

    public void showItems(List<? extends CardItem> studies) {
        getView().hideProgress();
        // An empty result shows the empty state instead of an empty list.
        if (studies.isEmpty()) {
            getView().showEmptyState();
        } else {
            getView().showItems(studies);
        }
    }
}
