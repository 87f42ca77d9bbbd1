/*
 * Writes a ValueLookupPresenter into SharedRecordDetailsFragment's package-private presenter
 * field.
 */
package app.medicalrecords;

import app.presenter5.ValueLookupPresenter;

public final class ReferralPresenterInjector {
    public static void injectPresenter(SharedRecordDetailsFragment sharedRecordDetailsFragment, ValueLookupPresenter valueLookupPresenter) {
        sharedRecordDetailsFragment.presenter = valueLookupPresenter;
    }
}
