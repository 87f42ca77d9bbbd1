/*
 * Dagger Android injector for SSOLogoutActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.authorization.SSOLogoutActivity;

import dagger.android.AndroidInjector;

public interface SSOLogoutActivityInjector extends AndroidInjector<SSOLogoutActivity> {

    public interface SSOLogoutActivityInjectorFactory extends AndroidInjector.Factory<SSOLogoutActivity> {
    }
}
