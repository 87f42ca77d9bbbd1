package app.binding;

import app.binder.Binder;
import app.garnoza.ClinicalSponsorFragment;

/**
 * Binder contract for ClinicalSponsorFragment, with a Listener typed to the same fragment.
 */
public interface ClinicalSponsorFragmentBinder extends Binder<ClinicalSponsorFragment> {
    interface Listener extends Binder.Listener<ClinicalSponsorFragment> {
    }
}
