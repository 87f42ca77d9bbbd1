/*
 * Dagger Android injector for PrescriptionRequestDetailsActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.prescriptions.activity.PrescriptionRequestDetailsActivity;

import dagger.android.AndroidInjector;

public interface PrescriptionRequestDetailsActivityInjector
    extends AndroidInjector<PrescriptionRequestDetailsActivity> {

  interface PrescriptionRequestDetailsActivityInjectorFactory
      extends AndroidInjector.Factory<PrescriptionRequestDetailsActivity> {
  }
}
