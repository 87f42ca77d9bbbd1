/*
 * Dagger Android injector for LinkageFlowActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.profile.activity.LinkageFlowActivity;

import dagger.android.AndroidInjector;

public interface LinkageFlowActivityInjector extends AndroidInjector<LinkageFlowActivity> {
  interface LinkageFlowActivityInjectorFactory extends AndroidInjector.Factory<LinkageFlowActivity> {
  }
}
