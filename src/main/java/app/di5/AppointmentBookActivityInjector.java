package app.di5;

import com.rennevo.appointments.activity.AppointmentBookActivity;

import qu.b_2;

/**
 * The AppointmentBookActivity type argument must match in this interface and its nested factory.
 */
public interface AppointmentBookActivityInjector extends b_2<AppointmentBookActivity> {

  interface AppointmentBookActivityInjectorFactory
      extends b_2.a_2<AppointmentBookActivity> {
  }
}
