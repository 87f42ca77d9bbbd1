/*
 * Hands a ToolbarActivity its event bus from outside the class.
 */
package app.ui;

import app.articles.RxBus;

public final class ToolbarActivityInjector {
  /**
   * Writes the package-private field directly, and must run before the activity's onCreate.
   */
  public static void setEventBus(ToolbarActivity instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
