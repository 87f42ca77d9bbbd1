/*
 * Dagger Android injector for AvailableServicesActivity, plus a nested factory whose type argument
 * must match the injector's.
 */
package app.di5;

import com.rennevo.home.activity.AvailableServicesActivity;

import dagger.android.AndroidInjector;

public interface AvailableServicesActivityInjector extends AndroidInjector<AvailableServicesActivity> {

  interface AvailableServicesActivityInjectorFactory
      extends AndroidInjector.Factory<AvailableServicesActivity> {
  }
}
