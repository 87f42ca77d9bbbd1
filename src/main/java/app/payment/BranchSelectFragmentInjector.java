/*
 * Static setter that assigns a BranchSelectFragment's analytics bus from outside the class.
 */
package app.payment;

import app.articles.RxBus;

public final class BranchSelectFragmentInjector {

    public static void injectAnalyticsTracker(BranchSelectFragment instance, RxBus analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
