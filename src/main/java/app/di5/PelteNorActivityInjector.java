package app.di5;

import com.rennevo.ellazo.activity.PelteNorActivity;

import qu.b_2;

/**
 * The PelteNorActivity type argument must match in this interface and its nested factory.
 */
public interface PelteNorActivityInjector extends b_2<PelteNorActivity> {
    interface PelteNorActivityInjectorFactory extends b_2.a_2<PelteNorActivity> {
    }
}
