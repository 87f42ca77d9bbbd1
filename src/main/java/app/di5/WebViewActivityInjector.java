/*
 * Dagger Android injector for WebViewActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.base.WebViewActivity;

import dagger.android.AndroidInjector;

public interface WebViewActivityInjector extends AndroidInjector<WebViewActivity> {

    public interface WebViewActivityInjectorFactory extends AndroidInjector.Factory<WebViewActivity> {
    }
}
