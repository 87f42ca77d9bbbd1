/*
 * Dagger injector for PromoSectionFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.promo.fragment.PromoSectionFragment;

public interface PromoSectionFragmentBinder extends AndroidInjector<PromoSectionFragment> {
    interface Listener extends AndroidInjector.Factory<PromoSectionFragment> {
    }
}
