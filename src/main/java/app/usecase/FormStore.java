package app.usecase;

import data.store.PatientDataStore;

/**
 * Hands the app's stored settings (remote config and validation patterns) to the flows that read
 * them: the linkage/registration steps and the online-pharmacy activation. Built by
 * UseCaseFactory from the PatientDataStore.
 */
public class FormStore {

    private final PatientDataStore store;

    public FormStore(PatientDataStore store) {
        this.store = store;
    }

    public PatientDataStore getStore() {
        return store;
    }

    /** The same store, under the name the Kotlin callers use. */
    public PatientDataStore settingsRepo() {
        return store;
    }
}
