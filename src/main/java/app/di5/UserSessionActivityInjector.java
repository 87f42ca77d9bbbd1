/*
 * Dagger Android injector for UserSessionActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.usersession.UserSessionActivity;

import dagger.android.AndroidInjector;

public interface UserSessionActivityInjector extends AndroidInjector<UserSessionActivity> {
  interface UserSessionActivityInjectorFactory extends AndroidInjector.Factory<UserSessionActivity> {
  }
}
