/*
 * Static setters that place a BookingPresenter, an SsoAuthorizationService and a ScreenTracker
 * into RestrictedUserFragment's package-private fields. The fragment dereferences them in
 * onCreateView and onStart, so they must be set before those run.
 */
package app.ui2;

import app.authorization.SsoAuthorizationService;
import app.view.booking.BookingPresenter;

import app.util.ScreenTracker;

public final class ContentFragmentInjector {

    public static void injectPresenter(RestrictedUserFragment instance, BookingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPhoneFormatter(RestrictedUserFragment instance, SsoAuthorizationService phoneFormatter) {
        instance.phoneFormatter = phoneFormatter;
    }

    public static void injectAnalytics(RestrictedUserFragment instance, ScreenTracker analytics) {
        instance.analytics = analytics;
    }
}
