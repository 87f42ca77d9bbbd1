// Stand-in for Cicerone 5's Forward command (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.commands;

/**
 * Opens a screen on top of the current one.
 */
public class Forward implements Command {
    private final String screenKey;
    private final Object transitionData;

    public Forward(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
