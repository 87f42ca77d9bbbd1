/*
 * Dagger Android injector for LinkedRegistrationActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.registration.activity.LinkedRegistrationActivity;

import dagger.android.AndroidInjector;

public interface LinkedRegistrationActivityInjector extends AndroidInjector<LinkedRegistrationActivity> {

  interface LinkedRegistrationActivityInjectorFactory
      extends AndroidInjector.Factory<LinkedRegistrationActivity> {
  }
}
