/*
 * Dagger injector for NhsGpLinkFragment, whose nested Listener is the factory Dagger uses to
 * create it.
 */
package app.binding;

import dagger.android.AndroidInjector;
import injection.NhsGpLinkFragment;

public interface NhsGpLinkFragmentBinder extends AndroidInjector<NhsGpLinkFragment> {
    interface Listener extends AndroidInjector.Factory<NhsGpLinkFragment> {
    }
}
