package app.di5;

import com.rennevo.proxyuser.ProxyUsersActivity;

import qu.b_2;

/**
 * The ProxyUsersActivity type argument must match in this interface and its nested factory.
 */
public interface ProxyUsersActivityInjector extends b_2<ProxyUsersActivity> {

    public interface ProxyUsersActivityInjectorFactory extends b_2.a_2<ProxyUsersActivity> {
    }
}
