/*
 * Dagger Android injector for ProxyUsersActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.proxyuser.ProxyUsersActivity;

import dagger.android.AndroidInjector;

public interface ProxyUsersActivityInjector extends AndroidInjector<ProxyUsersActivity> {

    public interface ProxyUsersActivityInjectorFactory extends AndroidInjector.Factory<ProxyUsersActivity> {
    }
}
