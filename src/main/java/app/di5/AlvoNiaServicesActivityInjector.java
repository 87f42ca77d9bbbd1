package app.di5;

import com.rennevo.alvonia.activity.AlvoNiaServicesActivity;

import dagger.android.AndroidInjector;

/**
 * The AlvoNiaServicesActivity type argument must match in this interface and its nested
 * factory.
 */
public interface AlvoNiaServicesActivityInjector extends AndroidInjector<AlvoNiaServicesActivity> {

    public interface AlvoNiaServicesActivityInjectorFactory extends AndroidInjector.Factory<AlvoNiaServicesActivity> {
    }
}
