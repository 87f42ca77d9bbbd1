/*
 * Dagger Android injector for VaccinationDetailActivity, plus a nested factory whose type argument
 * must match the injector's.
 */
package app.di5;

import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;

import dagger.android.AndroidInjector;

public interface VaccinationDetailActivityInjector extends AndroidInjector<VaccinationDetailActivity> {

  interface VaccinationDetailActivityInjectorFactory
      extends AndroidInjector.Factory<VaccinationDetailActivity> {
  }
}
