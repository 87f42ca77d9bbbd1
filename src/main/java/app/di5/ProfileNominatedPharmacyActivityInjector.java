package app.di5;

import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;

import qu.b_2;

/**
 * The ProfileNominatedPharmacyActivity type argument must match in this interface and its nested
 * factory.
 */
public interface ProfileNominatedPharmacyActivityInjector
    extends b_2<ProfileNominatedPharmacyActivity> {
  interface ProfileNominatedPharmacyActivityInjectorFactory
      extends b_2.a_2<ProfileNominatedPharmacyActivity> {
  }
}
