/*
 * Lets code in this package assign the package-private errorSource and navigator fields of
 * LinkedRegistrationActivity, which must be set before its onCreate subscribes to them.
 */
package com.rennevo.registration.activity;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class LinkedRegistrationFieldSetter {

    public static void setErrorSource(LinkedRegistrationActivity instance, RxBus errorSource) {
        instance.errorSource = errorSource;
    }

    public static void setNavigator(LinkedRegistrationActivity instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }
}
