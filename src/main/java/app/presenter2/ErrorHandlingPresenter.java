/*
 * Turns API failures into typed error states on the attached view and falls back to the base
 * MvpPresenter handling for anything else.
 */
package app.presenter2;

import app.schedule.dialog.BaseView;

import app.http2.ApiException;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class ErrorHandlingPresenter <V extends BaseView> extends MvpPresenter<V> {

    private BaseView.ErrorModel toErrorState(ApiException apiException) {
        Throwable cause = apiException.getCause();
        // The timeout cause is checked first, so it wins even when a response exists; the timeout
        // and connection states carry no URL.
        if (cause != null && cause instanceof SocketTimeoutException) {
            return new BaseView.ErrorModel(BaseView.ErrorType.TIMEOUT_ERROR);
        }
        Response response = apiException.getResponse();
        if (response == null) {
            return new BaseView.ErrorModel(BaseView.ErrorType.CONNECTION_ERROR);
        }
        // Five status codes get their own type with the request URL; any other code, such as 503,
        // becomes UNEXPECTED_ERROR with the URL.
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return new BaseView.ErrorModel(BaseView.ErrorType.UNAUTHORIZED_ERROR, apiException.getUrl());
            case HttpURLConnection.HTTP_NOT_FOUND:
                return new BaseView.ErrorModel(BaseView.ErrorType.NOT_FOUND_ERROR, apiException.getUrl());
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return new BaseView.ErrorModel(BaseView.ErrorType.SERVER_ERROR, apiException.getUrl());
            case HttpURLConnection.HTTP_CONFLICT:
                return new BaseView.ErrorModel(BaseView.ErrorType.CONFLICT_ERROR, apiException.getUrl());
            case HttpURLConnection.HTTP_BAD_REQUEST:
                return new BaseView.ErrorModel(BaseView.ErrorType.CLIENT_ERROR, apiException.getUrl());
            default:
                return new BaseView.ErrorModel(BaseView.ErrorType.UNEXPECTED_ERROR, apiException.getUrl());
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // With no view attached, or for a throwable that is not an ApiException, the base handler
        // runs. It shows a message only for an ApiException with a non-401 response and an
        // attached view, so those cases show nothing.
        if (throwable instanceof ApiException && getView() != null) {
            ApiException apiException = (ApiException) throwable;
            getView().showErrorState(toErrorState(apiException));
        } else {
            super.handleError(throwable);
        }
    }
}
