/*
 * Static setter that assigns a PharmacyAgreementFragment's navigator from outside the class.
 */
package app.payment;

import app.util.ScreenTracker;

public final class PharmacyAgreementFragmentInjector {

    public static void injectNavigator(PharmacyAgreementFragment instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }
}
