/*
 * Dagger Android injector for AuthorizationActivity, with a nested factory bound to the same
 * activity type.
 */
package app.di5;

import com.rennevo.authorization.AuthorizationActivity;

import dagger.android.AndroidInjector;

public interface AuthorizationActivityInjector extends AndroidInjector<AuthorizationActivity> {

    public interface AuthorizationActivityInjectorFactory extends AndroidInjector.Factory<AuthorizationActivity> {
    }
}
