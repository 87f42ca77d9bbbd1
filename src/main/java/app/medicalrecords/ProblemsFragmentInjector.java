/*
 * Assigns the UploadPresenter into ProblemsFragment's package-private presenter field.
 */
package app.medicalrecords;

import app.presenter5.UploadPresenter;

public final class ProblemsFragmentInjector {
    public static void injectInteractor(ProblemsFragment instance, UploadPresenter interactor) {
        instance.presenter = interactor;
    }
}
