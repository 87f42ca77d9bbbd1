package navigation2;

import app.articles.RxBus;

/**
 * Writes the package-private rxBus field. Call this before onCreate() so the flow presenter gets
 * the bus.
 */
public final class BaseMvpActivityInjector {
  public static void setRxBus(BaseMvpActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
