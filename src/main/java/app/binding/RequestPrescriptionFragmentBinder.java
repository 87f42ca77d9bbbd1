/*
 * Dagger injector for RequestPrescriptionFragment; the nested Listener is the factory Dagger calls
 * to create that injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.prescription2.RequestPrescriptionFragment;

public interface RequestPrescriptionFragmentBinder extends AndroidInjector<RequestPrescriptionFragment> {
    interface Listener extends AndroidInjector.Factory<RequestPrescriptionFragment> {
    }
}
