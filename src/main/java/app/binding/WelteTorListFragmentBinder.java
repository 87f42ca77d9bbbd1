package app.binding;

import app.binder.Binder;
import app.medicalrecords.WelteTorListFragment;

/**
 * Binder contract for WelteTorListFragment, with a Listener typed to the same fragment.
 */
public interface WelteTorListFragmentBinder extends Binder<WelteTorListFragment> {
    interface Listener extends Binder.Listener<WelteTorListFragment> {
    }
}
