/*
 * Sets PaymentMethodFragment's presenter and router fields, with the ScreenTracker stored under
 * the name router.
 */
package app.linkage;

import appointment.mvp.ConsentPresenter;

import app.util.ScreenTracker;

public final class PaymentInjector {
  public static void injectPresenter(PaymentMethodFragment instance, ConsentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(PaymentMethodFragment instance, ScreenTracker router) {
    instance.router = router;
  }
}
