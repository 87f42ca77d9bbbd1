/*
 * Dagger injector for LinkageDetailsFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.linkage.LinkageDetailsFragment;

public interface LinkageDetailsFragmentBinder extends AndroidInjector<LinkageDetailsFragment> {
    interface Listener extends AndroidInjector.Factory<LinkageDetailsFragment> {
    }
}
