package app.ui;

/**
 * An action to run later, such as the handler of a dialog button or of the toolbar's back arrow.
 */
@FunctionalInterface
public interface ActionCallback {

    void call();
}
