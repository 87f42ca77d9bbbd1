/*
 * Dagger Android injector for MedicalRecordsActivity, with a nested factory bound to the same
 * type.
 */
package app.di5;

import com.rennevo.medicalrecords.MedicalRecordsActivity;

import dagger.android.AndroidInjector;

public interface MedicalRecordsActivityInjector extends AndroidInjector<MedicalRecordsActivity> {

  interface MedicalRecordsActivityInjectorFactory extends AndroidInjector.Factory<MedicalRecordsActivity> {
  }
}
