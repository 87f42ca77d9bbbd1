package app.di5;

import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;

import qu.b_2;

/**
 * The VaccinationDetailActivity type argument must match in this interface and its nested factory.
 */
public interface VaccinationDetailActivityInjector extends b_2<VaccinationDetailActivity> {

  interface VaccinationDetailActivityInjectorFactory
      extends b_2.a_2<VaccinationDetailActivity> {
  }
}
