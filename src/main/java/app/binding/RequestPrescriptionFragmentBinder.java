package app.binding;

import app.binder.Binder;
import app.prescription2.RequestPrescriptionFragment;

/**
 * Binder contract for RequestPrescriptionFragment, with a Listener typed to the same fragment.
 */
public interface RequestPrescriptionFragmentBinder extends Binder<RequestPrescriptionFragment> {
    interface Listener extends Binder.Listener<RequestPrescriptionFragment> {
    }
}
