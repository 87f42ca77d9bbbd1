package app.di5;

import com.rennevo.registration.activity.LinkedRegistrationActivity;

import qu.b_2;

/**
 * The LinkedRegistrationActivity type argument must match in this interface and its nested
 * factory.
 */
public interface LinkedRegistrationActivityInjector extends b_2<LinkedRegistrationActivity> {

  interface LinkedRegistrationActivityInjectorFactory
      extends b_2.a_2<LinkedRegistrationActivity> {
  }
}
