/*
 * Assigns a SettingsStore to the prefsHelper field and a ScreenTracker to the rxRouter field of an
 * AdvanceFeaturesFragment.
 */
package app.linkage;

import app.util.ScreenTracker;
import app.util.SettingsStore;

public final class UserFieldSetter {
  public static void setUser(final AdvanceFeaturesFragment target, final SettingsStore settingsStore) {
    target.prefsHelper = settingsStore;
  }

  public static void setNavigator(final AdvanceFeaturesFragment target, final ScreenTracker navigator) {
    target.rxRouter = navigator;
  }
}
