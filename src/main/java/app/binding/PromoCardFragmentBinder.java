/*
 * Dagger injector for PromoCardFragment; its nested Listener is the factory Dagger uses to create
 * the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.promo.fragment.PromoCardFragment;

public interface PromoCardFragmentBinder extends AndroidInjector<PromoCardFragment> {
    interface Listener extends AndroidInjector.Factory<PromoCardFragment> {
    }
}
