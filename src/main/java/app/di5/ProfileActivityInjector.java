package app.di5;

import com.rennevo.profile.activity.ProfileActivity;

import qu.b_2;

/**
 * The ProfileActivity type argument must match in this interface and its nested factory.
 */
public interface ProfileActivityInjector extends b_2<ProfileActivity> {
  interface ProfileActivityInjectorFactory extends b_2.a_2<ProfileActivity> {
  }
}
