/*
 * Assigns the SummaryPresenter into ShareRecordsFragment's package-private presenter field.
 */
package app.medicalrecords;

import app.presenter5.SummaryPresenter;

public final class ShareRecordsPresenterInjector {
    public static void injectPresenter(ShareRecordsFragment instance, SummaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
