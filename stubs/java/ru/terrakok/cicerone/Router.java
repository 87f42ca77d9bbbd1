// Stand-in for Cicerone 5's Router (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Turns navigation calls into commands and sends them to the navigator that its NavigatorHolder
 * holds (or queues them there until one is set).
 */
public class Router {
    private final NavigatorHolder navigatorHolder = new NavigatorHolder();

    public Router() {
    }

    NavigatorHolder getNavigatorHolder() {
        return navigatorHolder;
    }

    protected void executeCommands(Command... commands) {
        navigatorHolder.executeCommands(commands);
    }

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    public void exit() {
        executeCommands(new Back());
    }
}
