/*
 * Dagger injector for WebViewFragment, whose nested Listener is the factory Dagger uses to create
 * it.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.payment.WebViewFragment;

public interface WebViewFragmentBinder extends AndroidInjector<WebViewFragment> {
    interface Listener extends AndroidInjector.Factory<WebViewFragment> {
    }
}
