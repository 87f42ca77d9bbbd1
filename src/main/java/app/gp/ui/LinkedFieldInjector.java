/*
 * Static setters that each copy one dependency into a RegistrationCompleteFragment field: an
 * AnalyticsTracker into presenter, an RxBus into tracker and a ScreenTracker into router.
 */
package app.gp.ui;

import app.articles.RxBus;
import com.rennevo.login.AnalyticsTracker;
import app.util.ScreenTracker;

public final class LinkedFieldInjector {
  public static void injectPresenter(RegistrationCompleteFragment target, AnalyticsTracker tracker) {
    target.presenter = tracker;
  }

  public static void injectViewModel(RegistrationCompleteFragment target, RxBus tracker) {
    target.tracker = tracker;
  }

  public static void injectNavigator(RegistrationCompleteFragment target, ScreenTracker router) {
    target.router = router;
  }
}
