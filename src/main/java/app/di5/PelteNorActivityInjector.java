package app.di5;

import com.rennevo.ellazo.activity.PelteNorActivity;

import dagger.android.AndroidInjector;

/**
 * The PelteNorActivity type argument must match in this interface and its nested factory.
 */
public interface PelteNorActivityInjector extends AndroidInjector<PelteNorActivity> {
    interface PelteNorActivityInjectorFactory extends AndroidInjector.Factory<PelteNorActivity> {
    }
}
