/*
 * Dagger Android injector for TriageFormSentActivity, with a nested factory bound to the same
 * type.
 */
package app.di5;

import com.rennevo.triage.activity.TriageFormSentActivity;

import dagger.android.AndroidInjector;

public interface TriageFormSentActivityInjector extends AndroidInjector<TriageFormSentActivity> {

  interface TriageFormSentActivityInjectorFactory extends AndroidInjector.Factory<TriageFormSentActivity> {
  }
}
