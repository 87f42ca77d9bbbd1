/*
 * Fills AccountMigrationFragment's presenter and tracker fields. The presenter must be set before
 * onStart attaches it, and the tracker before showMessage navigates.
 */
package app.linkage;

import appointment.mvp.VideoCallPresenter;

import app.util.ScreenTracker;

public final class MigrationFragmentInjector {
  public static void injectPresenter(AccountMigrationFragment instance, VideoCallPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(AccountMigrationFragment instance, ScreenTracker tracker) {
    instance.tracker = tracker;
  }
}
