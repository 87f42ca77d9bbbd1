// Stand-in for Cicerone 5's Replace command (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.commands;

/**
 * Puts a screen in place of the current one.
 */
public class Replace implements Command {
    private final String screenKey;
    private final Object transitionData;

    public Replace(String screenKey, Object transitionData) {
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
