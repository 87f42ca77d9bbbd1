/*
 * Assigns the RefreshPresenter into ShareRecordDetailsFragment's presenter3 field.
 */
package app.medicalrecords;

import app.presenter5.RefreshPresenter;

public final class SharedHelperInjector {
    public static void injectDelegate(ShareRecordDetailsFragment instance, RefreshPresenter delegate) {
        instance.presenter3 = delegate;
    }
}
