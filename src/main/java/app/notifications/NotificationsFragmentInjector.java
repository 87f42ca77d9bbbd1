/*
 * Field-injection helpers that write the fragment's package-private presenter and tracker fields.
 * Because those fields are not public, the helpers must stay in this package.
 */
package app.notifications;

import app.util.ScreenTracker;

import tl.NotificationsPresenter;

public final class NotificationsFragmentInjector {

    public static void injectPresenter(NotificationsFragment fragment, NotificationsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectTracker(NotificationsFragment fragment, ScreenTracker tracker) {
        fragment.analyticsTracker = tracker;
    }
}
