/*
 * Sets the package-private presenter field of a CdsWidgetActivity, which its back handling needs.
 */
package com.rennevo.cdswidget;

import app.util.ScreenTracker;

/**
 * Injects the presenter into CdsWidgetActivity.
 */
public final class CdsWidgetActivityInjector {

  public static void injectPresenter(CdsWidgetActivity instance, ScreenTracker presenter) {
    instance.presenter = presenter;
  }

}
