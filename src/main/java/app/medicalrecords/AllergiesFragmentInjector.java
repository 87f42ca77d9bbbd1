/*
 * Sets AllergiesFragment's package-private presenter field, which both of its presenter getters
 * return.
 */
package app.medicalrecords;

import app.presenter5.DocumentPresenter;

public final class AllergiesFragmentInjector {
    public static void injectPresenter(AllergiesFragment instance, DocumentPresenter presenter) {
        instance.presenter = presenter;
    }
}
