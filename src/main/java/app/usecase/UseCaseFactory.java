/*
 * Dagger factory that builds a new FormStore on each get call, around the PatientDataStore its
 * provider returns; provide does the same for a store passed in directly.
 */
package app.usecase;

import dagger.internal.Factory;

import data.store.PatientDataStore;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<FormStore> {
    private final Provider<PatientDataStore> provider;

    public UseCaseFactory(Provider<PatientDataStore> provider) {
        this.provider = provider;
    }

    public static UseCaseFactory create(Provider<PatientDataStore> provider) {
        return new UseCaseFactory(provider);
    }

    public static FormStore provide(PatientDataStore store) {
        return new FormStore(store);
    }

    @Override
    public FormStore get() {
        return provide(provider.get());
    }
}
