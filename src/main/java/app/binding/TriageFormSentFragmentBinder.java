package app.binding;

import app.binder.Binder;
import app.triage.TriageFormSentFragment;

/**
 * Binder contract for TriageFormSentFragment, with a Listener typed to the same fragment.
 */
public interface TriageFormSentFragmentBinder extends Binder<TriageFormSentFragment> {
    interface Listener extends Binder.Listener<TriageFormSentFragment> {
    }
}
