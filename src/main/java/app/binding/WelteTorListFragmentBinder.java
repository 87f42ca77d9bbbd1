package app.binding;

import dagger.android.AndroidInjector;
import app.medicalrecords.WelteTorListFragment;

/**
 * Binder contract for WelteTorListFragment, with a Listener typed to the same fragment.
 */
public interface WelteTorListFragmentBinder extends AndroidInjector<WelteTorListFragment> {
    interface Listener extends AndroidInjector.Factory<WelteTorListFragment> {
    }
}
