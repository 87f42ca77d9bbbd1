/*
 * A Dagger factory that builds a BootUpWork.BootUpWorkFactory from a ReminderStore provider. get()
 * takes a store from the provider and passes it to newInstance, which both the generated graph and
 * direct callers can use.
 */
package com.rennevo.medicationreminders;

import data.store.ReminderStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BootUpWorkFactoryFactory implements Factory<BootUpWork.BootUpWorkFactory> {
    private final Provider<ReminderStore> provider;

    public BootUpWorkFactoryFactory(Provider<ReminderStore> provider) {
        this.provider = provider;
    }

    public static BootUpWorkFactoryFactory create(Provider<ReminderStore> provider) {
        return new BootUpWorkFactoryFactory(provider);
    }

    public static BootUpWork.BootUpWorkFactory newInstance(ReminderStore reminderStore) {
        return new BootUpWork.BootUpWorkFactory(reminderStore);
    }

    @Override
    public BootUpWork.BootUpWorkFactory get() {
        // The provider is asked again on every call, so whether the same store is reused depends
        // on how the provider is bound.
        return newInstance(this.provider.get());
    }
}
