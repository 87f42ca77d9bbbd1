package app.di5;

import com.rennevo.appointments.activity.AppointmentDetailsActivity;

import qu.b_2;

/**
 * The AppointmentDetailsActivity type argument must match in this interface and its nested
 * factory.
 */
public interface AppointmentDetailsActivityInjector extends b_2<AppointmentDetailsActivity> {

  interface AppointmentDetailsActivityInjectorFactory
      extends b_2.a_2<AppointmentDetailsActivity> {
  }
}
