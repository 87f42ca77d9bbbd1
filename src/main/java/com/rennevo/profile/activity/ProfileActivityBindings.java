/*
 * Assigns collaborators straight into a ProfileActivity's fields: setProfileState stores the RxBus
 * in flowHandler, and setCacheManager stores the CacheManager.
 */
package com.rennevo.profile.activity;

import app.articles.RxBus;
import app.repo.CacheManager;

public final class ProfileActivityBindings {
  public static void setProfileState(ProfileActivity target, RxBus profileState) {
    target.flowHandler = profileState;
  }

  public static void setCacheManager(ProfileActivity target, CacheManager cacheManager) {
    target.cacheManager = cacheManager;
  }
}
