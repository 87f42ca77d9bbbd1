package com.rennevo.base;

import app.util.SettingsStore;

/**
 * Assigns the injected dependencies of {@link WebViewActivity}.
 */
public final class WebViewActivityInjector {
  /**
   * The parameter name differs, but the value is stored in sessionStore.
   */
  public static void setIdleTimer(WebViewActivity target, SettingsStore idleTimer) {
    target.sessionStore = idleTimer;
  }
}
