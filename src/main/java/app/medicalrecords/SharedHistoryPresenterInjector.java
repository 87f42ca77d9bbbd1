/*
 * Writes a FilterPresenter into SharedRecordHistoryFragment's package-private presenter field,
 * which that fragment's getPresenter then returns.
 */
package app.medicalrecords;

import app.presenter5.FilterPresenter;

public final class SharedHistoryPresenterInjector {
    public static void injectPresenter(SharedRecordHistoryFragment sharedRecordHistoryFragment, FilterPresenter filterPresenter) {
        sharedRecordHistoryFragment.presenter = filterPresenter;
    }
}
