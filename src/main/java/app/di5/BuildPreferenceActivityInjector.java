/*
 * Dagger Android injector for BuildPreferenceActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.BuildPreferenceActivity;

import dagger.android.AndroidInjector;

public interface BuildPreferenceActivityInjector extends AndroidInjector<BuildPreferenceActivity> {
  interface BuildPreferenceActivityInjectorFactory extends AndroidInjector.Factory<BuildPreferenceActivity> {
  }
}
