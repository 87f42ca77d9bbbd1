/*
 * Registers how the health-advice screens get their dependencies. bindInjectors maps three
 * activity classes and nine fragment classes to providers of injector factories, and
 * bindViewModels maps one view model class to a provider that builds it. The activity factories
 * are the nested classes: each holds the graph and returns a lambda that runs the shared
 * session-activity injection. Each fragment entry wraps one of the static inject methods below
 * with the graph through HomeBindings.fragment. Values are read from the DaggerRenneVoInjector
 * graph's providers when an injector runs, and every presenter is built with new on each
 * injection.
 */
package app.di3;

import com.rennevo.triage.activity.TriageActivity;
import com.rennevo.triage.activity.TriageFormActivity;
import com.rennevo.triage.activity.TriageFormSentActivity;

import java.util.Map;

import javax.inject.Provider;

import app.di5.TriageActivityInjector;
import app.di5.TriageFormActivityInjector;
import app.di5.TriageFormSentActivityInjector;
import app.triage.AlertDialogFragment;
import app.triage.EmergencyContactFragment;
import app.triage.TriageFieldsFragment;
import app.triage.TriageFormSentFragment;
import app.triage.TriageFormStartFragment;
import app.triage.TriageInfoDialogFragment;
import app.triage.TriageResourcesFragment;
import app.triage.TriageSummaryFragment;
import app.triage.TriageTopicsFragment;
import app.triage2.FormFieldsPresenter;
import app.triage2.FormMessagePresenter;
import app.triage2.FormSectionsPresenter;
import app.triage2.ResourcesPresenter;
import app.triage2.TriageFormPresenter;
import app.payment.BaseDialogFragmentInjector;
import ui.usersession.UserSessionViewModel;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Health advice: the three triage activities and their screens. Topics get the
 * FormMessagePresenter (list and search), resources the ResourcesPresenter, the form start the
 * TriageFormPresenter, pages the FormFieldsPresenter and the summary the FormSectionsPresenter.
 */
final class TriageBindings implements AreaBindings {

    /**
     * Each entry is a lambda, so a new factory object is made every time the map's provider is
     * asked, not once here. Map.put replaces a value already stored under the same class, so a
     * second put for a key keeps only the later one.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        injectors.put(TriageActivity.class, () -> new TriageActivityInjectorFactoryImpl(graph));
        injectors.put(TriageFormActivity.class, () -> new TriageFormActivityInjectorFactoryImpl(graph));
        injectors.put(TriageFormSentActivity.class, () -> new TriageFormSentActivityInjectorFactoryImpl(graph));
        // The fragment entries differ only in the method reference passed, so adding a screen
        // takes an inject method below plus one line here.
        injectors.put(TriageTopicsFragment.class, () -> HomeBindings.fragment(TriageBindings::injectTopics, graph));
        injectors.put(TriageResourcesFragment.class, () -> HomeBindings.fragment(TriageBindings::injectResources, graph));
        injectors.put(TriageFormStartFragment.class, () -> HomeBindings.fragment(TriageBindings::injectFormStart, graph));
        injectors.put(TriageFieldsFragment.class, () -> HomeBindings.fragment(TriageBindings::injectFields, graph));
        injectors.put(TriageSummaryFragment.class, () -> HomeBindings.fragment(TriageBindings::injectSummary, graph));
        injectors.put(TriageFormSentFragment.class, () -> HomeBindings.fragment(TriageBindings::injectFormSent, graph));
        injectors.put(AlertDialogFragment.class, () -> HomeBindings.fragment(TriageBindings::injectAlert, graph));
        injectors.put(TriageInfoDialogFragment.class, () -> HomeBindings.fragment(TriageBindings::injectInfo, graph));
        injectors.put(EmergencyContactFragment.class, () -> HomeBindings.fragment(TriageBindings::injectEmergencyContact, graph));
    }

    /**
     * The form flow's shared view model: the start page stores the form's response period in it and
     * TriageFormActivity passes it on to the form-sent screen.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // The provider builds a new UserSessionViewModel on each get, reading the user-session API
        // service and the cache manager from the graph at that moment.
        viewModels.put(UserSessionViewModel.class, () -> new UserSessionViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * Makes injectors for TriageActivity; the graph is only kept here and is read when the
     * returned injector runs.
     */
    private static final class TriageActivityInjectorFactoryImpl
            implements TriageActivityInjector.TriageActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        TriageActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public TriageActivityInjector create(TriageActivity arg0) {
            // Rejects a null activity with a NullPointerException before any injector exists; the
            // returned lambda ignores arg0 and injects whatever instance it is handed.
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class TriageFormActivityInjectorFactoryImpl
            implements TriageFormActivityInjector.TriageFormActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        TriageFormActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public TriageFormActivityInjector create(TriageFormActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                // Session-activity fields are set first, then the bus. TriageFormActivity is the
                // only one of the three activities that receives the bus; the form start and
                // fields fragments take theirs from the same rxBusProvider.
                BaseInjections.injectSessionActivity(graph, instance);
                instance.rxBus = graph.rxBusProvider.get();
            };
        }
    }

    private static final class TriageFormSentActivityInjectorFactoryImpl
            implements TriageFormSentActivityInjector.TriageFormSentActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        TriageFormSentActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public TriageFormSentActivityInjector create(TriageFormSentActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    /**
     * Base screen fields come first, then the tracker and a presenter, so each injection gives the
     * fragment its own new FormMessagePresenter.
     */
    private static void injectTopics(DaggerRenneVoInjector graph, TriageTopicsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
        instance.presenter = new FormMessagePresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    private static void injectResources(DaggerRenneVoInjector graph, TriageResourcesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.presenter = new ResourcesPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.router6 = graph.screenTrackerProvider.get();
    }

    /**
     * The form start is the one triage screen whose presenter is built from the use-cases wrapper
     * and the patient data store, not from the user-session API service and cache manager; it also
     * takes the bus.
     */
    private static void injectFormStart(DaggerRenneVoInjector graph, TriageFormStartFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
        instance.presenter = new TriageFormPresenter(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get());
    }

    private static void injectFields(DaggerRenneVoInjector graph, TriageFieldsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.presenter = new FormFieldsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.router5 = graph.screenTrackerProvider.get();
        // fieldHelper is filled from rxBusProvider, the same provider the form activity's rxBus
        // comes from.
        instance.fieldHelper = graph.rxBusProvider.get();
    }

    private static void injectSummary(DaggerRenneVoInjector graph, TriageSummaryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
        instance.presenter = new FormSectionsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    /**
     * The form-sent screen gets the base fields and router3 only, with no presenter.
     */
    private static void injectFormSent(DaggerRenneVoInjector graph, TriageFormSentFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router3 = graph.screenTrackerProvider.get();
    }

    /**
     * The two dialogs and the emergency contact screen do not call injectBaseScreenFragment; the
     * alert dialog takes nothing but its rxRouter.
     */
    private static void injectAlert(DaggerRenneVoInjector graph, AlertDialogFragment instance) {
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private static void injectInfo(DaggerRenneVoInjector graph, TriageInfoDialogFragment instance) {
        // The custom-tabs launcher is handed over through
        // BaseDialogFragmentInjector.setCoordinator, not by assigning a field of this fragment.
        BaseDialogFragmentInjector.setCoordinator(instance, graph.customTabsLauncherProvider.get());
        instance.router = graph.screenTrackerProvider.get();
    }

    private static void injectEmergencyContact(DaggerRenneVoInjector graph, EmergencyContactFragment instance) {
        // Takes the graph's view-model factory and, as browserUtil, the same custom-tabs launcher
        // provider the info dialog uses.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }
}
