/*
 * Dagger Android injector for InitializationActivity, with a nested factory bound to the same
 * type.
 */
package app.di5;

import com.rennevo.initialization.InitializationActivity;

import dagger.android.AndroidInjector;

public interface InitializationActivityInjector extends AndroidInjector<InitializationActivity> {
  interface InitializationActivityInjectorFactory
      extends AndroidInjector.Factory<InitializationActivity> {
  }
}
