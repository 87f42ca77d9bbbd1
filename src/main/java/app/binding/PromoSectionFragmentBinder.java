package app.binding;

import app.binder.Binder;
import app.promo.fragment.PromoSectionFragment;

/**
 * Binder contract for PromoSectionFragment, with a Listener typed to the same fragment.
 */
public interface PromoSectionFragmentBinder extends Binder<PromoSectionFragment> {
    interface Listener extends Binder.Listener<PromoSectionFragment> {
    }
}
