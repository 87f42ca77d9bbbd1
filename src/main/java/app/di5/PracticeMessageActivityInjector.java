/*
 * Dagger Android injector for PracticeMessageActivity, with a nested factory bound to the same
 * type.
 */
package app.di5;

import com.rennevo.base.PracticeMessageActivity;

import dagger.android.AndroidInjector;

public interface PracticeMessageActivityInjector extends AndroidInjector<PracticeMessageActivity> {
  interface PracticeMessageActivityInjectorFactory extends AndroidInjector.Factory<PracticeMessageActivity> {
  }
}
