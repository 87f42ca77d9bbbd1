/*
 * Static injection helpers that assign an InfoPresenter and a ScreenTracker to
 * SignOutDialogFragment fields, and a PhoneNumberPresenter to a ProfileFragment field.
 */
package app.linkage;

import appointment.mvp.InfoPresenter;
import appointment.mvp.PhoneNumberPresenter;

import app.util.ScreenTracker;

public final class ProfileFragmentInjector {

    public static void injectNavigator(SignOutDialogFragment fragment, InfoPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Stores the tracker in the fragment's router field.
     */
    public static void injectAnalytics(SignOutDialogFragment fragment, ScreenTracker tracker) {
        fragment.router = tracker;
    }

    public static void setPresenter(ProfileFragment instance, PhoneNumberPresenter presenter) {
        instance.presenter = presenter;
    }
}
