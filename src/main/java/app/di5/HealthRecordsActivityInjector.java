/*
 * Dagger Android injector for HealthRecordsActivity, with a nested factory bound to the same type.
 */
package app.di5;

import com.rennevo.healthrecords.HealthRecordsActivity;

import dagger.android.AndroidInjector;

public interface HealthRecordsActivityInjector extends AndroidInjector<HealthRecordsActivity> {
  interface HealthRecordsActivityInjectorFactory extends AndroidInjector.Factory<HealthRecordsActivity> {
  }
}
