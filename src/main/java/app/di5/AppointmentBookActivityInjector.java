/*
 * Dagger Android injector for AppointmentBookActivity, plus a nested factory whose type argument
 * must match the injector's.
 */
package app.di5;

import com.rennevo.appointments.activity.AppointmentBookActivity;

import dagger.android.AndroidInjector;

public interface AppointmentBookActivityInjector extends AndroidInjector<AppointmentBookActivity> {

  interface AppointmentBookActivityInjectorFactory
      extends AndroidInjector.Factory<AppointmentBookActivity> {
  }
}
