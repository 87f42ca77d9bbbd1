/*
 * Sets InitializationActivity's package-private bus field from outside the activity.
 */
package com.rennevo.initialization;

import app.articles.RxBus;

public final class InitializationActivityInjector {
    public static void setNavigator(InitializationActivity activity, RxBus navigator) {
        activity.navigator = navigator;
    }
}
