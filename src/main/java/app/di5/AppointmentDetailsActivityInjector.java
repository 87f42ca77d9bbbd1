/*
 * Dagger Android injector for AppointmentDetailsActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.appointments.activity.AppointmentDetailsActivity;

import dagger.android.AndroidInjector;

public interface AppointmentDetailsActivityInjector extends AndroidInjector<AppointmentDetailsActivity> {

  interface AppointmentDetailsActivityInjectorFactory
      extends AndroidInjector.Factory<AppointmentDetailsActivity> {
  }
}
