/*
 * Assigns the presenter into AlreadyRegisteredFragment's package-private field, before
 * getPresenter is used.
 */
package app.gp.ui;

import com.rennevo.login.AppointmentGateway;

public final class AlreadyRegisteredInjector {
  public static void injectPresenter(AlreadyRegisteredFragment instance, AppointmentGateway presenter) {
    instance.presenter = presenter;
  }
}
