/*
 * Assigns a DocumentPresenter into ImmunisationsFragment's package-visible presenter field.
 */
package app.medicalrecords;

import app.presenter5.DocumentPresenter;

public final class ImmunisationsPresenterInjector {
    public static void injectPresenter(ImmunisationsFragment target, DocumentPresenter presenter) {
        target.presenter = presenter;
    }
}
