package app.di5;

import com.rennevo.startup.StartupActivity;

import qu.b_2;

/**
 * The StartupActivity type argument must match in this interface and its nested factory.
 */
public interface StartupActivityInjector extends b_2<StartupActivity> {
  interface StartupActivityInjectorFactory extends b_2.a_2<StartupActivity> {
  }
}
