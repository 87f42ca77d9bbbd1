/*
 * Static setter that puts a ScreenTracker into an AgreementBaseFragment's presenter field.
 */
package app.fragments;

import app.util.ScreenTracker;

public final class AgreementPresenterBinder {

    public static void setPresenter(AgreementBaseFragment fragment, ScreenTracker presenter) {
        fragment.presenter = presenter;
    }
}
