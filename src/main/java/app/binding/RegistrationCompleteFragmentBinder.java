package app.binding;

import app.binder.Binder;
import app.gp.ui.RegistrationCompleteFragment;

/**
 * Binder contract for RegistrationCompleteFragment, with a Listener typed to the same fragment.
 */
public interface RegistrationCompleteFragmentBinder extends Binder<RegistrationCompleteFragment> {
    interface Listener extends Binder.Listener<RegistrationCompleteFragment> {
    }
}
