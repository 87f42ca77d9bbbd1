/*
 * Static setters that write SessionActivity's package-private sessionManager and idleTimer, which
 * its lifecycle methods use to run the countdown and store lock times.
 */
package com.rennevo.base;

import app.study.presenter.DownloadPresenter;
import app.util.SettingsStore;

/**
 * Assigns the injected dependencies of {@link SessionActivity}.
 */
public final class SessionActivityInjector {
  public static void setIdleTimer(SessionActivity target, SettingsStore idleTimer) {
    target.idleTimer = idleTimer;
  }

  public static void setSessionManager(SessionActivity target, DownloadPresenter sessionManager) {
    target.sessionManager = sessionManager;
  }
}
