package app.schedule.dialog;

/**
 * View of a screen whose presenter maps request failures to an {@link ErrorModel}
 * (see app.presenter2.ErrorHandlingPresenter).
 */
public interface BaseView extends ErrorView, LoadingView {

    /**
     * Shows the error state for a failed request.
     */
    void showErrorState(ErrorModel errorModel);

    /**
     * A plain error message is shown as an unexpected error.
     */
    @Override
    default void showError(String message) {
        showErrorState(new ErrorModel(ErrorType.UNEXPECTED_ERROR));
    }

    /**
     * Called when the signed-in session has ended. Screens that keep session state override it.
     */
    default void onSessionEnded() {
    }

    /**
     * An informational message for the screen. Screens that show such messages override it.
     */
    default void onInfoMessage(String message) {
    }

    /**
     * The title of the screen in front changed. Screens with a title bar override it.
     */
    default void onScreenTitleChanged(String title) {
    }

    /**
     * A request started or ended. Screens with a loading indicator override these.
     */
    @Override
    default void showLoading() {
    }

    @Override
    default void hideLoading() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    /**
     * A failure described by a message; shown like any other error unless the screen overrides it.
     */
    default void showErrorMessage(String message) {
        showError(message);
    }

    default void onError(String message) {
        showError(message);
    }

    /**
     * A snackbar of the screen was shown, dismissed, or asked to show a message. Screens that
     * react to their snackbars override these.
     */
    default void onSnackbarShown() {
    }

    default void onSnackbarDismissed() {
    }

    default void onSnackbarMessage(String message) {
    }

    /**
     * Kinds of request failure: no connection, timeout, or the HTTP status class of the reply.
     */
    enum ErrorType {
        CONNECTION_ERROR,
        TIMEOUT_ERROR,
        UNAUTHORIZED_ERROR,
        NOT_FOUND_ERROR,
        CONFLICT_ERROR,
        CLIENT_ERROR,
        SERVER_ERROR,
        UNEXPECTED_ERROR
    }

    /**
     * A request failure: its kind and, when a reply came, the URL that was requested.
     */
    class ErrorModel {

        private final ErrorType type;
        private final String url;

        public ErrorModel(ErrorType type) {
            this(type, null);
        }

        public ErrorModel(ErrorType type, String url) {
            this.type = type;
            this.url = url;
        }

        public ErrorType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
