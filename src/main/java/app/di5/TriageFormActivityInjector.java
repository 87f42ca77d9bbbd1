package app.di5;

import com.rennevo.triage.activity.TriageFormActivity;

import qu.b_2;

/**
 * The TriageFormActivity type argument must match in this interface and its nested factory.
 */
public interface TriageFormActivityInjector extends b_2<TriageFormActivity> {

  interface TriageFormActivityInjectorFactory extends b_2.a_2<TriageFormActivity> {
  }
}
