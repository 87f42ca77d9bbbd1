/*
 * Dagger Factory that builds a MapWorkerFactory from a map of worker classes to ChildWorkerFactory
 * providers. get() resolves the map provider on every call and passes the map to newInstance, so
 * each call returns a new MapWorkerFactory.
 */
package app.work;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChildWorkerFactory_Factory implements Factory<MapWorkerFactory> {
    private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>>
            workerFactoryMapProvider;

    public ChildWorkerFactory_Factory(Provider<Map<Class<? extends ListenableWorker>,
            Provider<ChildWorkerFactory>>> workerFactoryMapProvider) {
        this.workerFactoryMapProvider = workerFactoryMapProvider;
    }

    public static app.work.ChildWorkerFactory_Factory create(Provider<Map<Class<? extends ListenableWorker>,
            Provider<ChildWorkerFactory>>> workerFactoryMapProvider) {
        return new app.work.ChildWorkerFactory_Factory(workerFactoryMapProvider);
    }

    /**
     * Builds a MapWorkerFactory directly from a map that is already resolved, skipping the
     * provider.
     */
    public static MapWorkerFactory newInstance(
            Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactoryMap) {
        return new MapWorkerFactory(workerFactoryMap);
    }

    @Override
    public MapWorkerFactory get() {
        return newInstance(workerFactoryMapProvider.get());
    }
}
