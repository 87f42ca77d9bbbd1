/*
 * Dagger Android injector for ProfileNominatedPharmacyActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;

import dagger.android.AndroidInjector;

public interface ProfileNominatedPharmacyActivityInjector
    extends AndroidInjector<ProfileNominatedPharmacyActivity> {
  interface ProfileNominatedPharmacyActivityInjectorFactory
      extends AndroidInjector.Factory<ProfileNominatedPharmacyActivity> {
  }
}
