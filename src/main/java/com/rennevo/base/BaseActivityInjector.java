/*
 * Static setters that write BaseActivity's injected fields, including the package-private
 * androidInjector and busRegistrar, which only same-package code can reach.
 */
package com.rennevo.base;

import androidx.lifecycle.ViewModelProvider;

import app.util.CustomTabsLauncher;
import app.util.ScreenTracker;


/**
 * Assigns the injected dependencies of {@link BaseActivity}.
 */
public final class BaseActivityInjector {
  public static void setBusRegistrar(BaseActivity target, CustomTabsLauncher busRegistrar) {
    target.busRegistrar = busRegistrar;
  }

  /**
   * BaseActivity.androidInjector() returns this value as is, so children looking up an injector
   * through HasAndroidInjector get this one.
   */
  public static void setAndroidInjector(BaseActivity target, dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
    target.androidInjector = androidInjector;
  }

  public static void setScreenLifecycle(BaseActivity target, ru.terrakok.cicerone.NavigatorHolder screenLifecycle) {
    target.screenLifecycle = screenLifecycle;
  }

  public static void setScreenNavigator(BaseActivity target, ScreenTracker screenNavigator) {
    target.screenNavigator = screenNavigator;
  }

  public static void setViewModelFactory(BaseActivity target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
