/*
 * Field-injection helpers that write the fragment's package-private presenter and tracker fields.
 * Because those fields are not public, the helpers must stay in this package.
 */
package app.weltetor;

import app.util.ScreenTracker;

import notification.contract.ReminderPresenter;

public final class WelteTorHistoryInjector {

    public static void injectPresenter(WelteTorHistoryFragment target, ReminderPresenter present) {

        target.presenter = present;
    }

    public static void injectTracker(WelteTorHistoryFragment target, ScreenTracker tracker) {

        target.analyticsTracker = tracker;
    }
}
