/*
 * Dagger injector for ClinicalSponsorFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.garnoza.ClinicalSponsorFragment;

public interface ClinicalSponsorFragmentBinder extends AndroidInjector<ClinicalSponsorFragment> {
    interface Listener extends AndroidInjector.Factory<ClinicalSponsorFragment> {
    }
}
