package app.binding;

import app.binder.Binder;
import app.prescription2.MoreSectionFragment;

/**
 * Binder contract for MoreSectionFragment, with a Listener typed to the same fragment.
 */
public interface MoreSectionFragmentBinder extends Binder<MoreSectionFragment> {
    interface Listener extends Binder.Listener<MoreSectionFragment> {
    }
}
