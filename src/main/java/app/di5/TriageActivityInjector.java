package app.di5;

import com.rennevo.triage.activity.TriageActivity;

import qu.b_2;

/**
 * The TriageActivity type argument must match in this interface and its nested factory.
 */
public interface TriageActivityInjector extends b_2<TriageActivity> {
  interface TriageActivityInjectorFactory extends b_2.a_2<TriageActivity> {
  }
}
