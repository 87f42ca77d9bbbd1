/*
 * Static setters that write AuthorizationActivity's package-private eventBus and idleTimer, both
 * of which its onCreate uses.
 */
package com.rennevo.authorization;

import app.articles.RxBus;

import app.util.SettingsStore;

/**
 * Assigns the injected dependencies of {@link AuthorizationActivity}.
 */
public final class AuthorizationActivityInjector {
  public static void setIdleTimer(AuthorizationActivity target, SettingsStore idleTimer) {
    target.idleTimer = idleTimer;
  }

  public static void setEventBus(AuthorizationActivity target, RxBus eventBus) {
    target.eventBus = eventBus;
  }
}
