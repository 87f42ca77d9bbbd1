/*
 * Static setters that assign a presenter and a screen tracker into package-visible fields of a
 * PrescriptionRequestDetailsFragment.
 */
package app.prescription2;

import app.presenter.patient.AbstractSummaryPresenter;
import app.util.ScreenTracker;

public final class FieldInjector {
  public static void setX(PrescriptionRequestDetailsFragment instance,
      AbstractSummaryPresenter x) {
    instance.presenter = x;
  }

  public static void setY(PrescriptionRequestDetailsFragment instance, ScreenTracker y) {
    instance.navigator = y;
  }
}
