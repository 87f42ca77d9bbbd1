/*
 * Dagger factory whose single shared instance hands out a new NominationViewModel, with no
 * dependencies, on every get().
 */
package app.appointment2;

import dagger.internal.Factory;

public final class NominationViewModelFactory implements Factory<NominationViewModel> {

    private static final class InstanceHolder {
        /**
         * The holder class is only initialized when getInstance() first reads it, and JVM class
         * initialization runs once, so the factory is created lazily and exactly once.
         */
        private static final NominationViewModelFactory INSTANCE = new NominationViewModelFactory();
    }

    public static NominationViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NominationViewModel create() {
        return new NominationViewModel();
    }

    @Override
    public NominationViewModel get() {
        return create();
    }
}
