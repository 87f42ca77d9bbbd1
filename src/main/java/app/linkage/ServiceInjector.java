/*
 * Assigns a ClinicalProxyPresenter and a ScreenTracker to EditContactDetailsFragment's presenter
 * and navigator fields; each method sets one field.
 */
package app.linkage;

import appointment.mvp.ClinicalProxyPresenter;

import app.util.ScreenTracker;

public final class ServiceInjector {
  public static void injectPresenter(EditContactDetailsFragment instance,
      ClinicalProxyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(EditContactDetailsFragment instance,
      ScreenTracker navigator) {
    instance.navigator = navigator;
  }
}
