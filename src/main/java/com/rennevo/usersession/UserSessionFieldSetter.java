package com.rennevo.usersession;

import app.articles.RxBus;
import app.util.ScreenTracker;
import app.util.SettingsStore;

import sessioncontract.UserSessionPresenter;

/**
 * Writes the package-private fields of UserSessionActivity. They must be set before onCreate,
 * which runs the start screen and subscribes to the event bus.
 */
public final class UserSessionFieldSetter {

    public static void setSessionPresenter(UserSessionActivity instance, UserSessionPresenter value) {
        instance.sessionPresenter = value;
    }

    public static void setEventBus(UserSessionActivity instance, RxBus value) {
        instance.eventBus = value;
    }

    public static void setScreenRouter(UserSessionActivity instance, ScreenTracker value) {
        instance.screenRouter = value;
    }

    public static void setSettingsStore(UserSessionActivity instance, SettingsStore value) {
        instance.settingsStore = value;
    }
}
