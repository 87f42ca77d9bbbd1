/*
 * Dagger Android injector for ProfileActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.profile.activity.ProfileActivity;

import dagger.android.AndroidInjector;

public interface ProfileActivityInjector extends AndroidInjector<ProfileActivity> {
  interface ProfileActivityInjectorFactory extends AndroidInjector.Factory<ProfileActivity> {
  }
}
