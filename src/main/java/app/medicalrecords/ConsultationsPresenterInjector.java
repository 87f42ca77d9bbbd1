/*
 * Writes a DocumentPresenter into ConsultationsFragment's package-private presenter field, which
 * both of that fragment's presenter getters return.
 */
package app.medicalrecords;

import app.presenter5.DocumentPresenter;

public final class ConsultationsPresenterInjector {
    public static void injectPresenter(ConsultationsFragment consultationsFragment, DocumentPresenter documentPresenter) {
        consultationsFragment.presenter = documentPresenter;
    }
}
