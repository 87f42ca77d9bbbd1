/*
 * Dagger Android injector for SSOLoginActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.authorization.SSOLoginActivity;

import dagger.android.AndroidInjector;

public interface SSOLoginActivityInjector extends AndroidInjector<SSOLoginActivity> {

    public interface SSOLoginActivityInjectorFactory extends AndroidInjector.Factory<SSOLoginActivity> {
    }
}
