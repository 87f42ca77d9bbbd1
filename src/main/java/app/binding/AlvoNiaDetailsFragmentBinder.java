package app.binding;

import app.binder.Binder;
import app.prescription2.AlvoNiaDetailsFragment;

/**
 * Binder contract for AlvoNiaDetailsFragment, with a Listener typed to the same fragment.
 */
public interface AlvoNiaDetailsFragmentBinder extends Binder<AlvoNiaDetailsFragment> {
    interface Listener extends Binder.Listener<AlvoNiaDetailsFragment> {
    }
}
