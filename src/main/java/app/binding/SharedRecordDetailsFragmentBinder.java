package app.binding;

import app.binder.Binder;
import app.medicalrecords.SharedRecordDetailsFragment;

/**
 * Binder contract for SharedRecordDetailsFragment, with a Listener typed to the same fragment.
 */
public interface SharedRecordDetailsFragmentBinder extends Binder<SharedRecordDetailsFragment> {
    interface Listener extends Binder.Listener<SharedRecordDetailsFragment> {
    }
}
