package com.rennevo.medicationreminders;

import data.store.ReminderStore;

import iw.a_2;

import su.e_2;

/**
 * Every get() builds a new BootUpWorkFactory, taking the ReminderStore from the provider at that
 * moment rather than at construction.
 */
public final class BootUpWorkFactoryFactory implements e_2<BootUpWork.BootUpWorkFactory> {
    private final a_2<ReminderStore> provider;

    public BootUpWorkFactoryFactory(a_2<ReminderStore> provider) {
        this.provider = provider;
    }

    public static BootUpWorkFactoryFactory create(a_2<ReminderStore> provider) {
        return new BootUpWorkFactoryFactory(provider);
    }

    public static BootUpWork.BootUpWorkFactory newInstance(ReminderStore reminderStore) {
        return new BootUpWork.BootUpWorkFactory(reminderStore);
    }

    @Override
    public BootUpWork.BootUpWorkFactory get() {
        return newInstance(this.provider.get());
    }
}
