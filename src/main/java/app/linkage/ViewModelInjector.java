/*
 * Static setters for an AccountDeletionPromptFragment: setDialogs stores a ScreenTracker in
 * mRouter, and setRouter stores an RxBus in mRxBus.
 */
package app.linkage;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class ViewModelInjector {
  public static void setDialogs(AccountDeletionPromptFragment instance, ScreenTracker router) {
    instance.mRouter = router;
  }

  public static void setRouter(AccountDeletionPromptFragment instance, RxBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
