package app.binding;

import app.binder.Binder;
import app.garnoza.ClinicalPermissionFragment;

/**
 * Binder contract for ClinicalPermissionFragment, with a Listener typed to the same fragment.
 */
public interface ClinicalPermissionFragmentBinder extends Binder<ClinicalPermissionFragment> {
    interface Listener extends Binder.Listener<ClinicalPermissionFragment> {
    }
}
