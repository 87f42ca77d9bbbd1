/*
 * Dagger Android injector for AppointmentsActivity, with a nested factory bound to the same
 * activity type.
 */
package app.di5;

import com.rennevo.appointments.activity.AppointmentsActivity;

import dagger.android.AndroidInjector;

public interface AppointmentsActivityInjector extends AndroidInjector<AppointmentsActivity> {
  interface AppointmentsActivityInjectorFactory extends AndroidInjector.Factory<AppointmentsActivity> {
  }
}
