/*
 * Dagger Android injector for DoneAppointmentBookingActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.appointments.activity.DoneAppointmentBookingActivity;

import dagger.android.AndroidInjector;

public interface DoneAppointmentBookingActivityInjector
    extends AndroidInjector<DoneAppointmentBookingActivity> {

  interface DoneAppointmentBookingActivityInjectorFactory
      extends AndroidInjector.Factory<DoneAppointmentBookingActivity> {
  }
}
