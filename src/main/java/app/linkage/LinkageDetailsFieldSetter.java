/*
 * Assigns the DialogPresenterBase, ScreenTracker and RxBus fields of a LinkageDetailsFragment. Its
 * getPresenter returns that presenter, and its hideItems posts on that RxBus.
 */
package app.linkage;

import app.articles.RxBus;
import app.util.ScreenTracker;
import appointment.mvp.DialogPresenterBase;

public final class LinkageDetailsFieldSetter {
  public static void setPresenter(final LinkageDetailsFragment target, final DialogPresenterBase presenter) {
    target.presenter = presenter;
  }

  public static void setNavigator(final LinkageDetailsFragment target, final ScreenTracker navigator) {
    target.navigator = navigator;
  }

  public static void setRouter(final LinkageDetailsFragment target, final RxBus router) {
    target.router = router;
  }
}
