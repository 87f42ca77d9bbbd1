/*
 * Assigns a ReportPresenter into ExportRecordsFragment's package-visible presenter field.
 */
package app.medicalrecords;

import app.presenter5.ReportPresenter;

public final class ExportRecordsPresenterInjector {
    public static void injectPresenter(ExportRecordsFragment target, ReportPresenter presenter) {
        target.presenter = presenter;
    }
}
