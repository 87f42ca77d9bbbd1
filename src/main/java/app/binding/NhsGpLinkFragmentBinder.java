package app.binding;

import app.binder.Binder;
import injection.NhsGpLinkFragment;

/**
 * Binder contract for NhsGpLinkFragment, with a Listener typed to the same fragment.
 */
public interface NhsGpLinkFragmentBinder extends Binder<NhsGpLinkFragment> {
    interface Listener extends Binder.Listener<NhsGpLinkFragment> {
    }
}
