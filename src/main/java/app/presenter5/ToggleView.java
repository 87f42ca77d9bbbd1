/*
 * View contract with a spinner and an enabled toggle.
 */
package app.presenter5;

public interface ToggleView {

    void showSpinner();

    void setEnabled(boolean enabled);
}
