package app.binding;

import app.binder.Binder;
import app.prescription2.PrescriptionRequestDetailsFragment;

/**
 * Binder contract for PrescriptionRequestDetailsFragment, with a Listener typed to the same
 * fragment.
 */
public interface PrescriptionRequestDetailsFragmentBinder extends Binder<PrescriptionRequestDetailsFragment> {
    interface Listener extends Binder.Listener<PrescriptionRequestDetailsFragment> {
    }
}
