/*
 * Dagger Android injector for StartupActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.startup.StartupActivity;

import dagger.android.AndroidInjector;

public interface StartupActivityInjector extends AndroidInjector<StartupActivity> {
  interface StartupActivityInjectorFactory extends AndroidInjector.Factory<StartupActivity> {
  }
}
