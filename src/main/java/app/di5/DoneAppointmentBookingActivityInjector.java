package app.di5;

import com.rennevo.appointments.activity.DoneAppointmentBookingActivity;

import qu.b_2;

/**
 * The DoneAppointmentBookingActivity type argument must match in this interface and its nested
 * factory.
 */
public interface DoneAppointmentBookingActivityInjector
    extends b_2<DoneAppointmentBookingActivity> {

  interface DoneAppointmentBookingActivityInjectorFactory
      extends b_2.a_2<DoneAppointmentBookingActivity> {
  }
}
