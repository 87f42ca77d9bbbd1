package app.di5;

import com.rennevo.medicalrecords.MedicalRecordsActivity;

import qu.b_2;

/**
 * The MedicalRecordsActivity type argument must match in this interface and its nested factory.
 */
public interface MedicalRecordsActivityInjector extends b_2<MedicalRecordsActivity> {

  interface MedicalRecordsActivityInjectorFactory extends b_2.a_2<MedicalRecordsActivity> {
  }
}
