/*
 * Dagger Android injector for RequestPrescriptionActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;

import dagger.android.AndroidInjector;

public interface RequestPrescriptionActivityInjector
    extends AndroidInjector<RequestPrescriptionActivity> {

  interface RequestPrescriptionActivityInjectorFactory
      extends AndroidInjector.Factory<RequestPrescriptionActivity> {
  }
}
