package app.work;

import androidx.work.ListenableWorker;

import java.util.Map;

import iw.a_2;
import su.e_2;

public final class ChildWorkerFactory_Factory implements e_2<MapWorkerFactory> {
    private final a_2<Map<Class<? extends ListenableWorker>, a_2<ChildWorkerFactory>>>
            workerFactoryMapProvider;

    public ChildWorkerFactory_Factory(a_2<Map<Class<? extends ListenableWorker>,
            a_2<ChildWorkerFactory>>> workerFactoryMapProvider) {
        this.workerFactoryMapProvider = workerFactoryMapProvider;
    }

    public static app.work.ChildWorkerFactory_Factory create(a_2<Map<Class<? extends ListenableWorker>,
            a_2<ChildWorkerFactory>>> workerFactoryMapProvider) {
        return new app.work.ChildWorkerFactory_Factory(workerFactoryMapProvider);
    }

    /**
     * Wraps an already resolved map directly, without going through the provider.
     */
    public static MapWorkerFactory newInstance(
            Map<Class<? extends ListenableWorker>, a_2<ChildWorkerFactory>> workerFactoryMap) {
        return new MapWorkerFactory(workerFactoryMap);
    }

    /**
     * Each call reads the map from the provider again and returns a new MapWorkerFactory.
     */
    @Override
    public MapWorkerFactory get() {
        return newInstance(workerFactoryMapProvider.get());
    }
}
