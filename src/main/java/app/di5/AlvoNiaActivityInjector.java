package app.di5;

import com.rennevo.alvonia.activity.AlvoNiaActivity;

import dagger.android.AndroidInjector;

/**
 * The AlvoNiaActivity type argument must match in this interface and its nested factory.
 */
public interface AlvoNiaActivityInjector extends AndroidInjector<AlvoNiaActivity> {

  interface AlvoNiaActivityInjectorFactory extends AndroidInjector.Factory<AlvoNiaActivity> {
  }
}
