/*
 * Assigns the presenter and screen tracker into an EditAccountFragment's fields, the tracker going
 * into its dialogs field.
 */
package app.linkage;

import appointment.mvp.ProxyPresenter;
import app.util.ScreenTracker;

public final class ProfileInjector {

  public static void setPresenter(EditAccountFragment target, ProxyPresenter value) {
    target.presenter = value;
  }

  public static void setTracker(EditAccountFragment target, ScreenTracker value) {
    target.dialogs = value;
  }
}
