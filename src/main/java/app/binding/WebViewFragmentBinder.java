package app.binding;

import app.binder.Binder;
import app.payment.WebViewFragment;

/**
 * Binder contract for WebViewFragment, with a Listener typed to the same fragment.
 */
public interface WebViewFragmentBinder extends Binder<WebViewFragment> {
    interface Listener extends Binder.Listener<WebViewFragment> {
    }
}
