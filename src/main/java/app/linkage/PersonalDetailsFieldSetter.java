/*
 * Assigns a ScreenTracker to the mRouter field of an AccountDeletionNhsFragment.
 */
package app.linkage;

import app.util.ScreenTracker;

public final class PersonalDetailsFieldSetter {
  public static void setNavigator(final AccountDeletionNhsFragment target, final ScreenTracker navigator) {
    target.mRouter = navigator;
  }
}
