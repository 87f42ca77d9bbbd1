/*
 * Writes MessagesSection's package-private presenter and navigator fields; both must be set before
 * onStart or any tap uses them.
 */
package app.ui.dialog;

import presenters.AllergiesPresenter;

import app.util.ScreenTracker;

public final class MessagesSectionInjector {
  public static void injectPresenter(MessagesSection target, AllergiesPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectNavigator(MessagesSection target, ScreenTracker navigator) {
    target.navigator = navigator;
  }
}
