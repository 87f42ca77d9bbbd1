/*
 * Assigns the ScreenTracker to AccountDeletionSuccessFragment's mRouter field.
 */
package app.linkage;

import app.util.ScreenTracker;

public final class TrackerInjector {
  public static void injectTracker(AccountDeletionSuccessFragment instance, ScreenTracker router) {
    instance.mRouter = router;
  }
}
