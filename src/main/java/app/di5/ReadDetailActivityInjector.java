/*
 * Dagger Android injector for ReadDetailActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.hubs.activity.ReadDetailActivity;

import dagger.android.AndroidInjector;

public interface ReadDetailActivityInjector extends AndroidInjector<ReadDetailActivity> {
  interface ReadDetailActivityInjectorFactory extends AndroidInjector.Factory<ReadDetailActivity> {
  }
}
