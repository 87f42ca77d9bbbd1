package app.schedule.dialog;

/**
 * A view that can show an error message.
 */
public interface ErrorView {

    void showError(String message);
}
