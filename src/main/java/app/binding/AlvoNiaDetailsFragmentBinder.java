package app.binding;

import dagger.android.AndroidInjector;
import app.prescription2.AlvoNiaDetailsFragment;

/**
 * Binder contract for AlvoNiaDetailsFragment, with a Listener typed to the same fragment.
 */
public interface AlvoNiaDetailsFragmentBinder extends AndroidInjector<AlvoNiaDetailsFragment> {
    interface Listener extends AndroidInjector.Factory<AlvoNiaDetailsFragment> {
    }
}
