package app.di5;

import com.rennevo.healthrecords.HealthRecordsActivity;

import qu.b_2;

/**
 * The HealthRecordsActivity type argument must match in this interface and its nested factory.
 */
public interface HealthRecordsActivityInjector extends b_2<HealthRecordsActivity> {
  interface HealthRecordsActivityInjectorFactory extends b_2.a_2<HealthRecordsActivity> {
  }
}
