package app.di5;

import com.rennevo.authorization.ReLoginActivity;

import qu.b_2;

/**
 * The ReLoginActivity type argument must match in this interface and its nested factory.
 */
public interface ReLoginActivityInjector extends b_2<ReLoginActivity> {
  interface ReLoginActivityInjectorFactory extends b_2.a_2<ReLoginActivity> {
  }
}
