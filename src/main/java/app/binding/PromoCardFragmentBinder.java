package app.binding;

import app.binder.Binder;
import app.promo.fragment.PromoCardFragment;

/**
 * Binder contract for PromoCardFragment, with a Listener typed to the same fragment.
 */
public interface PromoCardFragmentBinder extends Binder<PromoCardFragment> {
    interface Listener extends Binder.Listener<PromoCardFragment> {
    }
}
