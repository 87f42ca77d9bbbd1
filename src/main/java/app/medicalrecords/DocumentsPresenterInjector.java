/*
 * Writes a DetailPresenter into DocumentsFragment's package-private presenter field, where the
 * fragment later reads it.
 */
package app.medicalrecords;

import app.presenter5.DetailPresenter;

public final class DocumentsPresenterInjector {
    public static void injectPresenter(DocumentsFragment documentsFragment, DetailPresenter detailPresenter) {
        documentsFragment.presenter = detailPresenter;
    }
}
