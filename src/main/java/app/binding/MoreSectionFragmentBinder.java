/*
 * Dagger injector for MoreSectionFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.prescription2.MoreSectionFragment;

public interface MoreSectionFragmentBinder extends AndroidInjector<MoreSectionFragment> {
    interface Listener extends AndroidInjector.Factory<MoreSectionFragment> {
    }
}
