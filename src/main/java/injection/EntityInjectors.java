/*
 * Member-injection helpers, each assigning one dependency, a ScreenTracker or an RxBus, to a field
 * of NhsGpLinkFragment.
 */
package injection;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class EntityInjectors {

    public static void injectRouter31 (NhsGpLinkFragment instance, ScreenTracker router31) {
        instance.router = router31;
    }

    public static void injectTracker (NhsGpLinkFragment instance, RxBus tracker) {
        instance.tracker = tracker;
    }

}
