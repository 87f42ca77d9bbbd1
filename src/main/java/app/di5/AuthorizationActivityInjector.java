package app.di5;

import com.rennevo.authorization.AuthorizationActivity;

import qu.b_2;

/**
 * The AuthorizationActivity type argument must match in this interface and its nested factory.
 */
public interface AuthorizationActivityInjector extends b_2<AuthorizationActivity> {

    public interface AuthorizationActivityInjectorFactory extends b_2.a_2<AuthorizationActivity> {
    }
}
