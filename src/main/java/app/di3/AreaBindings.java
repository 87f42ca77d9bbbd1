package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

import app.work.ChildWorkerFactory;

import dagger.android.AndroidInjector;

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
}
