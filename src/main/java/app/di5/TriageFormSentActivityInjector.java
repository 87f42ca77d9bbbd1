package app.di5;

import com.rennevo.triage.activity.TriageFormSentActivity;

import qu.b_2;

/**
 * The TriageFormSentActivity type argument must match in this interface and its nested factory.
 */
public interface TriageFormSentActivityInjector extends b_2<TriageFormSentActivity> {

  interface TriageFormSentActivityInjectorFactory extends b_2.a_2<TriageFormSentActivity> {
  }
}
