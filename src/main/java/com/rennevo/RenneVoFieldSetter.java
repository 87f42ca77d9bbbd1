package com.rennevo;

import androidx.work.WorkerFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the package-private fields of RenneVo. Both are set from RenneVoInjector.inject, before
 * the first activity asks for its injector and before WorkManager is first used.
 */
public final class RenneVoFieldSetter {

    public static void setAndroidInjector(RenneVo instance, DispatchingAndroidInjector<Object> value) {
        instance.androidInjector = value;
    }

    public static void setWorkerFactory(RenneVo instance, WorkerFactory value) {
        instance.workerFactory = value;
    }
}
