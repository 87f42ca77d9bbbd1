package app.di5;

import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;

import qu.b_2;

/**
 * The RequestPrescriptionActivity type argument must match in this interface and its nested
 * factory.
 */
public interface RequestPrescriptionActivityInjector
    extends b_2<RequestPrescriptionActivity> {

  interface RequestPrescriptionActivityInjectorFactory
      extends b_2.a_2<RequestPrescriptionActivity> {
  }
}
