package app.di5;

import com.rennevo.base.PracticeMessageActivity;

import qu.b_2;

/**
 * The PracticeMessageActivity type argument must match in this interface and its nested factory.
 */
public interface PracticeMessageActivityInjector extends b_2<PracticeMessageActivity> {
  interface PracticeMessageActivityInjectorFactory extends b_2.a_2<PracticeMessageActivity> {
  }
}
