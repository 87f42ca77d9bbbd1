/*
 * Dagger injector for TriageFormSentFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.triage.TriageFormSentFragment;

public interface TriageFormSentFragmentBinder extends AndroidInjector<TriageFormSentFragment> {
    interface Listener extends AndroidInjector.Factory<TriageFormSentFragment> {
    }
}
