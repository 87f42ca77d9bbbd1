package app.di5;

import com.rennevo.alvonia.activity.AlvoNiaActivity;

import qu.b_2;

/**
 * The AlvoNiaActivity type argument must match in this interface and its nested factory.
 */
public interface AlvoNiaActivityInjector extends b_2<AlvoNiaActivity> {

  interface AlvoNiaActivityInjectorFactory extends b_2.a_2<AlvoNiaActivity> {
  }
}
