/*
 * Assigns a FileSelectPresenter into SharePdfFragment's package-visible presenter2 field.
 */
package app.medicalrecords;

import app.presenter5.FileSelectPresenter;

public final class SharePdfInjector {
    public static void injectPresenter(SharePdfFragment target, FileSelectPresenter presenter) {
        target.presenter2 = presenter;
    }
}
