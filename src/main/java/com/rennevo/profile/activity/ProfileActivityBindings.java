package com.rennevo.profile.activity;

import app.articles.RxBus;

public final class ProfileActivityBindings {
  /**
   * Assigns the bus straight into the activity's field, replacing any earlier value.
   */
  public static void setProfileState(ProfileActivity target, RxBus profileState) {
    target.flowHandler = profileState;
  }
}
