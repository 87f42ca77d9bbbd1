package app.di5;

import com.rennevo.BuildPreferenceActivity;

import qu.b_2;

/**
 * The BuildPreferenceActivity type argument must match in this interface and its nested factory.
 */
public interface BuildPreferenceActivityInjector extends b_2<BuildPreferenceActivity> {
  interface BuildPreferenceActivityInjectorFactory extends b_2.a_2<BuildPreferenceActivity> {
  }
}
