/*
 * Static setters for a CommunicationPreferenceFragment: setUserSession stores a SettingsStore in
 * prefsHelper, and setDialogs stores a ScreenTracker in rxRouter.
 */
package app.linkage;

import app.util.ScreenTracker;

import app.util.SettingsStore;

public final class CommunicationPreferenceFragmentInjector {
  public static void setUserSession(CommunicationPreferenceFragment instance,
      SettingsStore prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  public static void setDialogs(CommunicationPreferenceFragment instance, ScreenTracker router) {
    instance.rxRouter = router;
  }
}
