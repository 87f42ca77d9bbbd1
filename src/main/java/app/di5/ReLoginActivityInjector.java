/*
 * Dagger Android injector for ReLoginActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.authorization.ReLoginActivity;

import dagger.android.AndroidInjector;

public interface ReLoginActivityInjector extends AndroidInjector<ReLoginActivity> {
  interface ReLoginActivityInjectorFactory extends AndroidInjector.Factory<ReLoginActivity> {
  }
}
