package app.di5;

import com.rennevo.renriza.activity.RenriZaActivity;

import dagger.android.AndroidInjector;

/**
 * The RenriZaActivity type argument must match in this interface and its nested factory.
 */
public interface RenriZaActivityInjector extends AndroidInjector<RenriZaActivity> {
    interface RenriZaActivityInjectorFactory extends AndroidInjector.Factory<RenriZaActivity> {
    }
}
