// Stand-in for Cicerone 5's BackTo command (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.commands;

/**
 * Goes back to the latest screen with the given key; a null key means the root screen.
 */
public class BackTo implements Command {
    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
