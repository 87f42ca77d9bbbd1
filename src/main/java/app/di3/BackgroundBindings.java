/*
 * Registers the background bindings: injector factories for the two broadcast receivers, each
 * keyed by its receiver class, and a worker factory for BootUpWork. Each provider get() creates a
 * new factory. The clock-change receiver's injector reads the graph only when it injects, so the
 * settings store it sets is whatever settingsStoreProvider returns at that moment.
 */
package app.di3;

import androidx.work.ListenableWorker;

import com.rennevo.medicationreminders.BootUpWork;
import com.rennevo.medicationreminders.receiver.BootUpReceiver;
import com.rennevo.medicationreminders.receiver.TimeChangedReceiver;

import java.util.Map;

import javax.inject.Provider;

import app.di5.BootUpReceiverInjector;
import app.di5.TimeChangedReceiverInjector;
import app.work.ChildWorkerFactory;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Work outside the screens (the reminder reschedule on boot / clock change):
 * BootUpReceiver, TimeChangedReceiver and the BootUpWork worker that WorkManager builds through
 * MapWorkerFactory.
 */
final class BackgroundBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // This factory needs nothing from the graph, so a constructor reference serves as the
        // provider.
        injectors.put(BootUpReceiver.class, BootUpReceiverInjectorFactoryImpl::new);
        injectors.put(TimeChangedReceiver.class, () -> new TimeChangedReceiverInjectorFactoryImpl(graph));
    }

    @Override
    public void bindWorkers(DaggerRenneVoInjector graph,
                            Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workers) {
        // The reminder store is fetched each time a worker factory is requested, not when this
        // area is bound.
        workers.put(BootUpWork.class, () -> new BootUpWork.BootUpWorkFactory(graph.reminderStoreProvider.get()));
    }

    /**
     * BootUpReceiver has no injected members; it is bound because it asks AndroidInjection.
     */
    private static final class BootUpReceiverInjectorFactoryImpl
            implements BootUpReceiverInjector.BootUpReceiverInjectorFactory {
        @Override
        public BootUpReceiverInjector create(BootUpReceiver arg0) {
            Preconditions.checkNotNull(arg0);
            // An injector that sets nothing. The null check on the receiver still runs before it
            // is returned.
            return instance -> {
            };
        }
    }

    private static final class TimeChangedReceiverInjectorFactoryImpl
            implements TimeChangedReceiverInjector.TimeChangedReceiverInjectorFactory {
        private final DaggerRenneVoInjector graph;

        TimeChangedReceiverInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public TimeChangedReceiverInjector create(TimeChangedReceiver arg0) {
            Preconditions.checkNotNull(arg0);
            // settingsStoreProvider is not wrapped in DoubleCheck, so each receiver injection gets
            // a new SettingsStore.
            return instance -> instance.prefsHelper = graph.settingsStoreProvider.get();
        }
    }
}
