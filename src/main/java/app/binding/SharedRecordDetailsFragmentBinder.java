/*
 * Dagger injector for SharedRecordDetailsFragment; the nested Listener is the factory Dagger calls
 * to create that injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.medicalrecords.SharedRecordDetailsFragment;

public interface SharedRecordDetailsFragmentBinder extends AndroidInjector<SharedRecordDetailsFragment> {
    interface Listener extends AndroidInjector.Factory<SharedRecordDetailsFragment> {
    }
}
