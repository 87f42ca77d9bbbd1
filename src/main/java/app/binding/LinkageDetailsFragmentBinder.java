package app.binding;

import app.binder.Binder;
import app.linkage.LinkageDetailsFragment;

/**
 * Binder contract for LinkageDetailsFragment, with a Listener typed to the same fragment.
 */
public interface LinkageDetailsFragmentBinder extends Binder<LinkageDetailsFragment> {
    interface Listener extends Binder.Listener<LinkageDetailsFragment> {
    }
}
