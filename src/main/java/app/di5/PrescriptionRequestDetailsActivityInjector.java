package app.di5;

import com.rennevo.prescriptions.activity.PrescriptionRequestDetailsActivity;

import qu.b_2;

/**
 * The PrescriptionRequestDetailsActivity type argument must match in this interface and its nested
 * factory.
 */
public interface PrescriptionRequestDetailsActivityInjector
    extends b_2<PrescriptionRequestDetailsActivity> {

  interface PrescriptionRequestDetailsActivityInjectorFactory
      extends b_2.a_2<PrescriptionRequestDetailsActivity> {
  }
}
