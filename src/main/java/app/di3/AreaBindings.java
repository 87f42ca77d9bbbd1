package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

import app.work.ChildWorkerFactory;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * One area's part of DaggerRenneVoInjector. bindInjectors puts one AndroidInjector.Factory per
 * activity, fragment, receiver or service of the area, keyed by its class (what
 * AndroidInjection looks up); bindViewModels and bindWorkers add the area's view models and
 * WorkManager workers. Providers come from the graph's public providers and modules.
 */
public interface AreaBindings {

    void bindInjectors(DaggerRenneVoInjector graph,
                       Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors);

    default void bindViewModels(DaggerRenneVoInjector graph,
                                Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    }

    default void bindWorkers(DaggerRenneVoInjector graph,
                             Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workers) {
    }

    /**
     * The members injection of a screen that has no *Injector interface of its own.
     */
    interface Members<T> {
        void inject(DaggerRenneVoInjector graph, T instance);
    }

    /**
     * A screen's injector factory built from its members injection (AndroidInjector's own factory
     * and injector).
     */
    static <T> AndroidInjector.Factory<T> screen(Members<T> members, DaggerRenneVoInjector graph) {
        return arg0 -> {
            Preconditions.checkNotNull(arg0);
            return instance -> members.inject(graph, instance);
        };
    }
}
