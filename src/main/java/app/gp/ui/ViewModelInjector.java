/*
 * Assigns the given ScreenTracker to ChangeGpCompleteFragment's router field.
 */
package app.gp.ui;

import app.util.ScreenTracker;

public final class ViewModelInjector {
  public static void injectTracker(ChangeGpCompleteFragment instance, ScreenTracker router) {
    instance.router = router;
  }
}
