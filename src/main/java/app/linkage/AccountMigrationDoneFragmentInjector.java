/*
 * Sets the navigator field of an AccountMigrationDoneFragment from outside the class.
 */
package app.linkage;

import app.util.ScreenTracker;

public final class AccountMigrationDoneFragmentInjector {

  public static void injectNavigator(AccountMigrationDoneFragment injectionTarget, ScreenTracker navigator) {
    injectionTarget.navigator = navigator;
  }
}
