package app.di5;

import com.rennevo.initialization.InitializationActivity;

import qu.b_2;

/**
 * The InitializationActivity type argument must match in this interface and its nested factory.
 */
public interface InitializationActivityInjector extends b_2<InitializationActivity> {
  interface InitializationActivityInjectorFactory
      extends b_2.a_2<InitializationActivity> {
  }
}
