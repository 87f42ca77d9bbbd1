/*
 * Assigns the presenter, ScreenTracker and RxBus fields of a LinkageAccountFragment. The names
 * cross over: setNavigator fills the tracker field and setRouter fills the navigator field.
 */
package app.linkage;

import app.articles.RxBus;
import app.util.ScreenTracker;
import appointment.mvp.SymptomPresenter;

public final class ContactFieldSetter {
  public static void setPresenter(final LinkageAccountFragment target, final SymptomPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setNavigator(final LinkageAccountFragment target, final ScreenTracker navigator) {
    target.tracker = navigator;
  }

  public static void setRouter(final LinkageAccountFragment target, final RxBus router) {
    target.navigator = router;
  }
}
