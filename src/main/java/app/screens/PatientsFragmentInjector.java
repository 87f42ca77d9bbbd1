/*
 * Static setters that place the presenter and the screen tracker into a PatientsFragment's
 * package-visible fields.
 */
package app.screens;

import app.util.ScreenTracker;
import app.views.ViewPresenter;

public final class PatientsFragmentInjector {
  public static void setPresenter(PatientsFragment instance, ViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setZ(PatientsFragment instance, ScreenTracker navigator) {
    instance.navigator = navigator;
  }
}
