/*
 * Minimal view contract with a single action callback.
 */
package app.presenter5;

public interface SimpleView {

    void onAction();
}
