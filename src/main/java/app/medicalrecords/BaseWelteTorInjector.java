package app.medicalrecords;

import app.booking3.ProfileBase;
import app.util.ScreenTracker;

/**
 * Sets the navigator on any BaseWelteTorFragment subclass; the static method declares its own
 * T.
 */
public final class BaseWelteTorInjector<T extends ProfileBase> {
    public static  <T extends ProfileBase> void injectNavigator(BaseWelteTorFragment<T> instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }
}
