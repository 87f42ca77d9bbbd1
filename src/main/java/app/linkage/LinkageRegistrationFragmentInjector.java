/*
 * Sets the presenter, navigator and controller fields of a LinkageRegistrationFragment from
 * outside. onStart calls the presenter, and showWaiting posts to the controller, so those two must
 * be set before the fragment starts.
 */
package app.linkage;

import app.articles.RxBus;

import appointment.mvp.OnlineConsultationPresenter;

import app.util.ScreenTracker;

public final class LinkageRegistrationFragmentInjector {

  public static void injectPresenter(LinkageRegistrationFragment injectionTarget, OnlineConsultationPresenter presenter) {
    injectionTarget.presenter = presenter;
  }

  public static void injectNavigator(LinkageRegistrationFragment injectionTarget, ScreenTracker navigator) {
    injectionTarget.navigator = navigator;
  }

  public static void injectController(LinkageRegistrationFragment injectionTarget, RxBus controller) {
    injectionTarget.controller = controller;
  }
}
