/*
 * Static setter assigning the BasePresenter into a UserStatusFragment's package-visible field.
 */
package app.screens;

import app.views.BasePresenter;

public final class UserStatusFragmentInjector {
  public static void setY(UserStatusFragment instance, BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
