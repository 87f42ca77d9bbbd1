/*
 * Static setter that assigns a WebViewFragment's navigator from outside the class.
 */
package app.payment;

import app.util.ScreenTracker;

public final class WebViewFragmentInjector {

    public static void injectNavigator(WebViewFragment instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }
}
