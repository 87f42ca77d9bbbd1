/*
 * Assigns the AppointmentGateway that LinkagePersonalDetailsFragment returns from getPresenter.
 */
package app.linkage;

import com.rennevo.login.AppointmentGateway;

public final class LinkagePersonalDetailsFieldSetter {
  public static void setPresenter(final LinkagePersonalDetailsFragment target, final AppointmentGateway presenter) {
    target.presenter = presenter;
  }
}
