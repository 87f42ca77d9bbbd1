/*
 * Dagger injector for ClinicalPermissionFragment; the nested Listener is the factory Dagger calls
 * to create that injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.garnoza.ClinicalPermissionFragment;

public interface ClinicalPermissionFragmentBinder extends AndroidInjector<ClinicalPermissionFragment> {
    interface Listener extends AndroidInjector.Factory<ClinicalPermissionFragment> {
    }
}
