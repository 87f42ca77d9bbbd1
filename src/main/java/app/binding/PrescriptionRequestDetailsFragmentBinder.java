/*
 * Dagger injector for PrescriptionRequestDetailsFragment; the nested Listener is the factory
 * Dagger calls to create an injector for that fragment.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.prescription2.PrescriptionRequestDetailsFragment;

public interface PrescriptionRequestDetailsFragmentBinder extends AndroidInjector<PrescriptionRequestDetailsFragment> {
    interface Listener extends AndroidInjector.Factory<PrescriptionRequestDetailsFragment> {
    }
}
