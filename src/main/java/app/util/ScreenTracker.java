/*
 * Extends the navigation router to also track a stack of screen names and publish the current one.
 * Each overridden navigation call first lets the router act, then updates screenStack by pushing,
 * popping, trimming to a screen or clearing. It then emits the resulting name on screenSubject to
 * current subscribers. currentScreen reads the stack top and gives an empty string when the top is
 * missing or one of the initial null entries.
 */
package app.util;

import android.text.TextUtils;

import app.articles.StringUtils;
import app.logging.ErrorLogger;

import io.reactivex.rxjava3.subjects.PublishSubject;


import java.util.Stack;

/**
 * Handle current screen.
 */
public class ScreenTracker extends ru.terrakok.cicerone.Router {

    /**
     * PublishSubject delivers only to current subscribers; names emitted while nobody subscribes
     * are lost.
     */
    private PublishSubject<String> screenSubject = PublishSubject.create();
    private Stack<String> screenStack = new Stack<String>();

    public ScreenTracker() {
        super();

        // Pads the stack with ten null entries
        screenStack.setSize(10);
    }

    /**
     * The same as currentScreen.
     */
    public String getCurrentScreen() {
        return currentScreen();
    }

    /**
     * Right after construction the padding makes the stack non-empty with a null top, so this
     * returns an empty string until a screen is pushed.
     */
    public String currentScreen() {
        if (screenStack != null &&
            !screenStack.isEmpty() &&
            screenStack.peek() != null) {

            return screenStack.peek();
        }

        return "";
    }

    private void handleMissingScreen(String screenName) {
        ErrorLogger.logInfo("Back to a screen that is not open: " + screenName);
    }

    private void clearStack() {

        screenStack.clear();
    }

    /**
     * hide exposes the subject as a plain Observable, so callers cannot push names into it.
     */
    public io.reactivex.rxjava3.core.Observable<String> screenStream() {

        return screenSubject.hide();
    }

    @Override
    public void backTo(String screenName) {
        super.backTo(screenName);

        // Only a name already on the stack trims it; otherwise the stack is left as it is and an
        // info message is logged.
        if (screenStack.contains(screenName)) {
            popScreen(screenName);
            emitScreen(screenName);
        } else {
            handleMissingScreen(screenName);
        }
    }

    @Override
    public void exit() {
        super.exit();

        // popScreen with null removes just the top entry; the new top is then emitted, which is
        // skipped when it is empty or a padding null.
        popScreen(null);
        emitScreen(currentScreen());
    }

    @Override
    public void finishChain() {
        super.finishChain();

        // Clearing also removes the padding, so currentScreen returns an empty string afterwards.
        clearStack();
    }

    @Override
    public void navigateTo(String screenName, Object disconnect) {
        super.navigateTo(screenName, disconnect);

        pushScreen(screenName);
        emitScreen(screenName);
    }

    @Override
    public void newRootScreen(String screenName, Object options) {
        super.newRootScreen(screenName, options);

        // The stack is reset before the push, so the new root is its only entry.
        clearStack();
        pushScreen(screenName);
        emitScreen(screenName);
    }

    @Override
    public void replaceScreen(String screenName, Object options) {
        super.replaceScreen(screenName, options);

        // Pop then push swaps the top entry; nothing is emitted for the removed screen.
        popScreen(null);
        pushScreen(screenName);
        emitScreen(screenName);
    }

    /**
     * Forms of navigateTo and exit that many screens call.
     */
    public void openScreen(String screenName) { navigateTo(screenName); }

    public void openScreen(String screenName, Object data) { navigateTo(screenName, data); }

    public void navigate(String screenName) { navigateTo(screenName); }

    public void navigate(String screenName, Object data) { navigateTo(screenName, data); }

    public void navigateWithData(String screenName, Object data) { navigateTo(screenName, data); }

    public void navigateWithArgs(String screenName, Object args) { navigateTo(screenName, args); }

    /**
     * These three route through exit, so the stack and the emitted name update as in exit.
     */
    public void goBack() { exit(); }

    public void navigateBack() { exit(); }

    public void back() { exit(); }

    private void pushScreen(String screenName) {

        if (!StringUtils.isEmpty(screenName)) {
            screenStack.push(screenName);
        }
    }

    private void emitScreen(String screenName) {

        // TextUtils.isEmpty is also true for null, so null tops are never emitted.
        if (screenSubject.hasObservers() && !TextUtils.isEmpty(screenName)) {
            screenSubject.onNext(screenName);
        }
    }

    private void popScreen(String screenName) {

        // A null or empty name pops one entry. Any other name pops entries until that name is on
        // top, or until the stack is empty if the name never appears. For a stack A, B, C with C
        // on top, popScreen("A") pops C and B, leaving A on top.
        if (StringUtils.isEmpty(screenName) && !screenStack.isEmpty()) {
            screenStack.pop();
        } else {
            while (!screenStack.isEmpty() && !screenStack.peek().equals(screenName)) {
                screenStack.pop();
            }
        }
    }
}
