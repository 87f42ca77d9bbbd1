/*
 * Static setters that each copy one dependency into SubscribeEmailFragment: the presenter, the
 * ScreenTracker navigator and the RxBus field named viewModel.
 */
package app.gp.ui;

import app.articles.RxBus;
import presentation.SubscribeEmailPresenter;
import app.util.ScreenTracker;

public final class SubscribeEmailFragmentInjector {
  public static void injectPresenter(SubscribeEmailFragment target, SubscribeEmailPresenter modelPresenter) {
    target.presenter = modelPresenter;
  }

  public static void injectNavigator(SubscribeEmailFragment target, ScreenTracker router) {
    target.navigator = router;
  }

  public static void injectViewModel(SubscribeEmailFragment target, RxBus viewModel) {
    target.viewModel = viewModel;
  }
}
