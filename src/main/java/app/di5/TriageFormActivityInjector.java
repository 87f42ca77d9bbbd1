/*
 * Dagger Android injector for TriageFormActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.triage.activity.TriageFormActivity;

import dagger.android.AndroidInjector;

public interface TriageFormActivityInjector extends AndroidInjector<TriageFormActivity> {

  interface TriageFormActivityInjectorFactory extends AndroidInjector.Factory<TriageFormActivity> {
  }
}
