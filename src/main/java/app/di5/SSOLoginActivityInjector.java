package app.di5;

import com.rennevo.authorization.SSOLoginActivity;

import qu.b_2;

/**
 * The SSOLoginActivity type argument must match in this interface and its nested factory.
 */
public interface SSOLoginActivityInjector extends b_2<SSOLoginActivity> {

    public interface SSOLoginActivityInjectorFactory extends b_2.a_2<SSOLoginActivity> {
    }
}
