/*
 * Static setters that write straight into the three @Inject fields of MoreFeatureOptionsFragment;
 * this works only because those fields are package-private and both classes are in package moreui.
 */
package moreui;

import app.presenter4.Presenter;

import app.util.ScreenTracker;
import app.util.SettingsStore;

public final class MoreFragmentInjector {

    public static void injectRouter(MoreFeatureOptionsFragment fragment, SettingsStore router) {
        fragment.router17 = router;
    }

    public static void injectPresenter(MoreFeatureOptionsFragment fragment, Presenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectNavigator(MoreFeatureOptionsFragment fragment, ScreenTracker navigator) {
        fragment.navigator = navigator;
    }
}
