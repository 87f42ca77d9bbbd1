package app.di5;

import app.util.ScreenTracker;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public class SessionHolder {

    /**
     * Built once per holder, around a new ScreenTracker.
     */
    private Cicerone<Router> store = Cicerone.create(new ScreenTracker());

    NavigatorHolder getSession() {
        return store.getNavigatorHolder();
    }

    /**
     * The cast throws ClassCastException if store.getRouter() returns anything other than a ScreenTracker.
     */
    ScreenTracker getOperations() {
        return (ScreenTracker) store.getRouter();
    }
}
