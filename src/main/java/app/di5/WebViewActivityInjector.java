package app.di5;

import com.rennevo.base.WebViewActivity;

import qu.b_2;

/**
 * The WebViewActivity type argument must match in this interface and its nested factory.
 */
public interface WebViewActivityInjector extends b_2<WebViewActivity> {

    public interface WebViewActivityInjectorFactory extends b_2.a_2<WebViewActivity> {
    }
}
