package app.di5;

import com.rennevo.authorization.SSOLogoutActivity;

import qu.b_2;

/**
 * The SSOLogoutActivity type argument must match in this interface and its nested factory.
 */
public interface SSOLogoutActivityInjector extends b_2<SSOLogoutActivity> {

    public interface SSOLogoutActivityInjectorFactory extends b_2.a_2<SSOLogoutActivity> {
    }
}
