/*
 * Singleton Dagger factory whose get() builds a new AppointmentViewModel, with no dependencies,
 * each time it is called.
 */
package app.appointment2;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory<AppointmentViewModel> {

    private static final class InstanceHolder {
        /**
         * Created once, lazily, on the first getInstance() call, through the holder-class idiom.
         */
        private static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    public static SettingsViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppointmentViewModel create() {
        return new AppointmentViewModel();
    }

    @Override
    public AppointmentViewModel get() {
        return create();
    }
}
