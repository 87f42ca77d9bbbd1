/*
 * Dagger injector for RegistrationCompleteFragment; the nested Listener is the factory Dagger
 * calls to create that injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.gp.ui.RegistrationCompleteFragment;

public interface RegistrationCompleteFragmentBinder extends AndroidInjector<RegistrationCompleteFragment> {
    interface Listener extends AndroidInjector.Factory<RegistrationCompleteFragment> {
    }
}
