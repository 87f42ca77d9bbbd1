/*
 * Provides static setters for StartupActivity's five package-private dependency fields: presenter,
 * injector, settings store, custom-tabs launcher and event bus. Each call simply overwrites the
 * one field on the given instance, with no null or state checks.
 */
package com.rennevo.startup;

import app.articles.RxBus;

import dagger.android.DispatchingAndroidInjector;

import app.util.CustomTabsLauncher;
import app.util.SettingsStore;

public final class StartupFieldSetter {

    public static void setSecurityHelper(StartupActivity instance, CustomTabsLauncher value) {
        instance.securityHelper = value;
    }

    public static void setInjector(StartupActivity instance, DispatchingAndroidInjector<Object> value) {
        instance.injector = value;
    }

    public static void setAppPreferences(StartupActivity instance, SettingsStore value) {
        instance.appPreferences = value;
    }

    public static void setStartupPresenter(StartupActivity instance, StartupPresenter value) {
        instance.startupPresenter = value;
    }

    public static void setSessionManager(StartupActivity instance, RxBus value) {
        instance.sessionManager = value;
    }

}
