/*
 * Assigns a RecordSectionPresenter into MedicationsFragment's package-visible presenter field.
 */
package app.medicalrecords;

import app.presenter5.RecordSectionPresenter;

public final class MedicationsFragmentInjector {
    public static void injectPresenter(MedicationsFragment target, RecordSectionPresenter presenter) {
        target.presenter = presenter;
    }
}
