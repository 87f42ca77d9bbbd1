/*
 * Dagger injector for BoundModel10, whose nested Listener is the factory Dagger uses to build it.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.gp.ui.BoundModel10;

public interface BoundModel10Binder extends AndroidInjector<BoundModel10> {
    interface Listener extends AndroidInjector.Factory<BoundModel10> {
    }
}
