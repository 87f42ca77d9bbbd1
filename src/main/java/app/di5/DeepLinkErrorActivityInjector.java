package app.di5;

import com.rennevo.deeplink.activity.DeepLinkErrorActivity;

import qu.b_2;

/**
 * The DeepLinkErrorActivity type argument must match in this interface and its nested factory.
 */
public interface DeepLinkErrorActivityInjector extends b_2<DeepLinkErrorActivity> {

    public interface DeepLinkErrorActivityInjectorFactory extends b_2.a_2<DeepLinkErrorActivity> {
    }
}
