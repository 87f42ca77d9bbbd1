/*
 * Dagger Android injector for DeepLinkErrorActivity, with a nested factory bound to the same type.
 */
package app.di5;

import com.rennevo.deeplink.activity.DeepLinkErrorActivity;

import dagger.android.AndroidInjector;

public interface DeepLinkErrorActivityInjector extends AndroidInjector<DeepLinkErrorActivity> {

    public interface DeepLinkErrorActivityInjectorFactory extends AndroidInjector.Factory<DeepLinkErrorActivity> {
    }
}
