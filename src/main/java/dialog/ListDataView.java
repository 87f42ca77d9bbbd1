package dialog;

import app.schedule.dialog.ErrorView;

/**
 * A view that loads one payload of type T, with progress and an error message.
 */
public interface ListDataView<T> extends ErrorView {

    void showProgress();

    void hideProgress();

    void showPractices(T items);

    void showErrorMessage(String error);

    @Override
    default void showError(String message) {
        showErrorMessage(message);
    }
}
