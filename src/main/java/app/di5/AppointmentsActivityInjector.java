package app.di5;

import com.rennevo.appointments.activity.AppointmentsActivity;

import qu.b_2;

/**
 * The AppointmentsActivity type argument must match in this interface and its nested factory.
 */
public interface AppointmentsActivityInjector extends b_2<AppointmentsActivity> {
  interface AppointmentsActivityInjectorFactory extends b_2.a_2<AppointmentsActivity> {
  }
}
