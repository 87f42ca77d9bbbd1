/*
 * Dagger Android injector for TriageActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.triage.activity.TriageActivity;

import dagger.android.AndroidInjector;

public interface TriageActivityInjector extends AndroidInjector<TriageActivity> {
  interface TriageActivityInjectorFactory extends AndroidInjector.Factory<TriageActivity> {
  }
}
