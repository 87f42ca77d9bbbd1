/*
 * Assigns the ScreenTracker to ChangeGpDialogFragment's router field.
 */
package app.linkage;

import app.util.ScreenTracker;

public final class ChangeGpDialogInjector {
  public static void injectRouter(ChangeGpDialogFragment instance, ScreenTracker router) {
    instance.router = router;
  }
}
