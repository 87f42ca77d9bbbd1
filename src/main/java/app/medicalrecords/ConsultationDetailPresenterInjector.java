/*
 * Hands a SearchPresenter to a ConsultationDetailFragment by writing the fragment's
 * package-private presenter field, which must be set before onStart.
 */
package app.medicalrecords;

import app.presenter5.SearchPresenter;

public final class ConsultationDetailPresenterInjector {
    public static void injectPresenter(ConsultationDetailFragment consultationDetailFragment, SearchPresenter searchPresenter) {
        consultationDetailFragment.presenter = searchPresenter;
    }
}
