/*
 * Binds the care booking and payment area. bindInjectors registers one injector factory per screen
 * class. Activities use the private factory classes below, and fragments pass a static inject
 * method to HomeBindings.fragment. bindViewModels registers the area's view models. Every inject
 * method first runs the base fragment or session activity injection and then sets the screen's own
 * fields from graph providers. Presenters are built anew on each injection. Most take the
 * user-session API service and the cache manager, while the services, map and booking summary
 * presenters take a use-case wrapper and a GlobalSettingsHolder from globalSettings.
 */
package app.di3;

import com.rennevo.base.CustomPromptActivity;
import com.rennevo.home.activity.AvailableServicesActivity;
import com.rennevo.payment.activity.PaymentActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.renriza.activity.RenriZaBookingDoneActivity;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.appointment2.AppointmentViewModel;
import app.appointment2.ServiceCatalogueSearchViewModel;
import app.appointment2.ServiceDetailViewModel;
import app.appointments.AppointmentBookingViewModel;
import app.appointments.ServiceCategoryViewModel;
import app.appointment.screens.GpAppointmentsTabFragment;
import app.appointment.screens.ServicesPageFragment;
import app.appointment2.NominationViewModel;
import app.booking.GlobalSettingsHolder;
import app.careprovider.AffiliateCareProviderDetailFragment;
import app.careprovider.AppointmentBookingDoneFragment;
import app.careprovider.BookingSummaryFragment;
import app.careprovider.CareProviderDetailFragment;
import app.careprovider.CareProviderMapFragment;
import app.careprovider.CareProviderTimeFragment;
import app.careprovider.CareProvidersListFragment;
import app.careprovider.NhsCareProviderDetailFragment;
import app.careprovider.OnlineCareProviderListFragment;
import app.careprovider.ServiceCatalogueSearchFragment;
import app.careprovider.ServiceCategoryFragment;
import app.careprovider.ServiceDescriptionFragment;
import app.cds.ui.FluJabFragment;
import app.careprovider.ServicesFragment;
import app.di5.AvailableServicesActivityInjector;
import app.di5.CustomPromptActivityInjector;
import app.di5.PaymentActivityInjector;
import app.di5.RenriZaActivityInjector;
import app.di5.RenriZaBookingDoneView;
import app.linkage.InfoDialogFragment;
import app.payment.ui.AddCardFragment;
import app.payment.ui.PaymentListFragment;
import app.payment4.PaymentPresenter;
import app.payment4.PaymentSourcePresenter;
import app.presenter3.AvailableSlotsPresenter;
import app.presenter3.CareCategoryPresenter;
import app.presenter3.CareProviderDetailsPresenter;
import app.presenter3.CareProviderListPresenter;
import app.presenter3.CareProviderListPresenter2;
import app.presenter3.CareProviderSelectionPresenter;
import app.presenter3.DailyAppointmentsPresenter;
import app.presenter3.DashboardPresenter;
import app.presenter3.RenriZaPresenter;
import app.presenter3.ServiceCareProviderPresenter;
import app.presenter3.ServiceSelectionPresenter;
import app.presenter3.ServicesPresenter;
import app.triage3.ClinicalUpdatesPresenter;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import renriza.binding.RenriZaBinder;
import payment.ui.PaymentOptionSetter;

/**
 * Care services booking and payment: the booking flow host RenriZaActivity and its
 * step fragments, the payment screens, and the booking confirmation. Each screen gets the
 * presenter in app.presenter3 / app.payment4 that implements the presenter type it declares.
 */
final class CareBindings implements AreaBindings {

    /**
     * Keys must be the exact screen classes, because the dispatching injector looks up the class
     * of the instance being injected. A class put twice keeps only the later provider.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Activity factories hold the graph and are constructed anew on each provider get(). The
        // graph is read only when the returned injector runs.
        injectors.put(RenriZaActivity.class, () -> new RenriZaActivityInjectorFactoryImpl(graph));
        injectors.put(PaymentActivity.class, () -> new PaymentActivityInjectorFactoryImpl(graph));
        injectors.put(RenriZaBookingDoneActivity.class, () -> new RenriZaBookingDoneFactoryImpl(graph));
        // Fragments are bound by handing a static inject method and the graph to
        // HomeBindings.fragment, so no per-fragment factory class is needed.
        injectors.put(ServicesFragment.class, () -> HomeBindings.fragment(CareBindings::injectServices, graph));
        injectors.put(ServiceCategoryFragment.class, () -> HomeBindings.fragment(CareBindings::injectServiceCategory, graph));
        // These two fragments take only the base fragment members, so the shared BaseInjections
        // method is passed directly.
        injectors.put(GpAppointmentsTabFragment.class, () -> HomeBindings.fragment(BaseInjections::injectBaseScreenFragment, graph));
        injectors.put(ServicesPageFragment.class, () -> HomeBindings.fragment(BaseInjections::injectBaseScreenFragment, graph));
        injectors.put(ServiceCatalogueSearchFragment.class, () -> HomeBindings.fragment(CareBindings::injectCatalogueSearch, graph));
        injectors.put(CareProviderMapFragment.class, () -> HomeBindings.fragment(CareBindings::injectCareProviderMap, graph));
        injectors.put(CareProvidersListFragment.class, () -> HomeBindings.fragment(CareBindings::injectCareProvidersList, graph));
        injectors.put(OnlineCareProviderListFragment.class, () -> HomeBindings.fragment(CareBindings::injectOnlineCareProviders, graph));
        injectors.put(CareProviderDetailFragment.class, () -> HomeBindings.fragment(CareBindings::injectCareProviderDetail, graph));
        injectors.put(NhsCareProviderDetailFragment.class, () -> HomeBindings.fragment(CareBindings::injectNhsCareProviderDetail, graph));
        injectors.put(AffiliateCareProviderDetailFragment.class, () -> HomeBindings.fragment(CareBindings::injectAffiliateCareProviderDetail, graph));
        injectors.put(CareProviderTimeFragment.class, () -> HomeBindings.fragment(CareBindings::injectCareProviderTime, graph));
        injectors.put(BookingSummaryFragment.class, () -> HomeBindings.fragment(CareBindings::injectBookingSummary, graph));
        injectors.put(AppointmentBookingDoneFragment.class, () -> HomeBindings.fragment(CareBindings::injectBookingDone, graph));
        injectors.put(PaymentListFragment.class, () -> HomeBindings.fragment(CareBindings::injectPaymentList, graph));
        injectors.put(AddCardFragment.class, () -> HomeBindings.fragment(CareBindings::injectAddCard, graph));
        // CustomPromptActivity sits among the fragments here. Its place in the map changes
        // nothing, because lookup is by key.
        injectors.put(CustomPromptActivity.class, () -> new CustomPromptActivityInjectorFactoryImpl(graph));
        injectors.put(ServiceDescriptionFragment.class, () -> HomeBindings.fragment(CareBindings::injectServiceDescription, graph));
        injectors.put(FluJabFragment.class, () -> HomeBindings.fragment(CareBindings::injectFluJab, graph));
        injectors.put(AvailableServicesActivity.class, () -> new AvailableServicesActivityInjectorFactoryImpl(graph));
        // This is app.linkage's ServicesFragment, a different class from the imported
        // ServicesFragment above. The two therefore occupy separate keys and get different inject
        // methods.
        injectors.put(app.linkage.ServicesFragment.class, () -> HomeBindings.fragment(CareBindings::injectPracticeServices, graph));
        // InfoDialogFragment reuses the inject method declared in MessagesBindings instead of one
        // of its own.
        injectors.put(InfoDialogFragment.class, () -> HomeBindings.fragment(MessagesBindings::injectMessageSend, graph));
    }

    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // AppointmentViewModel and NominationViewModel take no dependencies, so constructor
        // references serve as their providers.
        viewModels.put(AppointmentViewModel.class, AppointmentViewModel::new);
        // Each get() builds a new view model around a new use-case wrapper and a new settings
        // holder.
        viewModels.put(ServiceCatalogueSearchViewModel.class, () -> new ServiceCatalogueSearchViewModel(
                graph.useCasesWrapperProvider.get(), globalSettings(graph)));
        // Unlike most of the area, this view model also takes the authorization API service, which
        // sits on the unauthorized Retrofit.
        viewModels.put(ServiceDetailViewModel.class, () -> new ServiceDetailViewModel(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        viewModels.put(AppointmentBookingViewModel.class, () -> new AppointmentBookingViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        viewModels.put(NominationViewModel.class, NominationViewModel::new);
        viewModels.put(ServiceCategoryViewModel.class, () -> new ServiceCategoryViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /** The settings repository wrapper the care presenters read global settings and patterns from. */
    static GlobalSettingsHolder globalSettings(DaggerRenneVoInjector graph) {
        // A new holder on each call, wrapping whatever patientDataStoreProvider returns. Callers
        // that call this twice get two holders.
        return new GlobalSettingsHolder(graph.patientDataStoreProvider.get());
    }

    // ---- activities

    private static final class RenriZaActivityInjectorFactoryImpl
            implements RenriZaActivityInjector.RenriZaActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        RenriZaActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<RenriZaActivity> create(RenriZaActivity arg0) {
            // create only checks its argument. The returned injector ignores that argument and
            // injects whatever instance it is later given.
            Preconditions.checkNotNull(arg0);
            return instance -> {
                // The session-activity chain runs first, then the booking host's own fields.
                BaseInjections.injectSessionActivity(graph, instance);
                // The slot set through RenriZaBinder is filled with a new
                // ServiceSelectionPresenter on every injection.
                RenriZaBinder.setViewModel(instance, new ServiceSelectionPresenter(
                        graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
                // The bus and the cache manager are single instances, so the host shares them with
                // its step fragments.
                instance.rxBus = graph.rxBusProvider.get();
                instance.cacheManager = graph.cacheManagerProvider.get();
            };
        }
    }

    private static final class PaymentActivityInjectorFactoryImpl
            implements PaymentActivityInjector.PaymentActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        PaymentActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<PaymentActivity> create(PaymentActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                // Session members first, then the payment activity's own two fields.
                BaseInjections.injectSessionActivity(graph, instance);
                // PaymentOptionSetter receives the shared screen tracker.
                PaymentOptionSetter.setPaymentOption(instance, graph.screenTrackerProvider.get());
                instance.cacheManager = graph.cacheManagerProvider.get();
            };
        }
    }

    /** The service description / eligibility screen (ServiceDescriptionFragment). */
    private static final class CustomPromptActivityInjectorFactoryImpl
            implements CustomPromptActivityInjector.CustomPromptActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        CustomPromptActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<CustomPromptActivity> create(CustomPromptActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // This activity takes only the session-activity members and has no fields of its own.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static void injectServiceDescription(DaggerRenneVoInjector graph, ServiceDescriptionFragment instance) {
        // Base fragment members first; the two fields below then come from single-instance
        // providers.
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // router14 gets the same screen tracker object that the other screens' routers get.
        instance.router14 = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
    }

    /** The flu-jab evaluation in CdsWidgetActivity (FLU_JAB_EVALUATION). */
    private static void injectFluJab(DaggerRenneVoInjector graph, FluJabFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // A new ClinicalUpdatesPresenter is built per injection from the session API service and
        // the cache manager.
        instance.presenter = new ClinicalUpdatesPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
        // navigationRouter is given a SettingsStore, which is a new one on each injection.
        instance.navigationRouter = graph.settingsStoreProvider.get();
        // router is the shared screen tracker.
        instance.router = graph.screenTrackerProvider.get();
    }

    /** The practice's services and the service request (AvailableServicesActivity). */
    private static final class AvailableServicesActivityInjectorFactoryImpl
            implements AvailableServicesActivityInjector.AvailableServicesActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        AvailableServicesActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<AvailableServicesActivity> create(AvailableServicesActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // As with the other booking activities, only the session-activity chain runs.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static void injectPracticeServices(DaggerRenneVoInjector graph, app.linkage.ServicesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // This is app.presenter6's ServicesPresenter, not the app.presenter3 one imported above.
        // It is set through the linkage injector's static setter rather than by field assignment.
        app.linkage.ServicesInjector.setPresenter(instance, new app.presenter6.ServicesPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // The tracker is the same single screen tracker the other screens use.
        app.linkage.ServicesInjector.setTracker(instance, graph.screenTrackerProvider.get());
    }

    private static final class RenriZaBookingDoneFactoryImpl
            implements RenriZaBookingDoneView.RenriZaBookingDoneViewCallback {
        private final DaggerRenneVoInjector graph;

        RenriZaBookingDoneFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<RenriZaBookingDoneActivity> create(RenriZaBookingDoneActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // The confirmation activity takes only the session-activity members.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    // ---- booking flow steps

    private static void injectServices(DaggerRenneVoInjector graph, ServicesFragment instance) {
        // Base members first, then router, bus and presenter.
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
        // The presenter is built from a new use-case wrapper and a new GlobalSettingsHolder, so
        // two ServicesFragment instances never share one.
        instance.presenter = new ServicesPresenter(graph.useCasesWrapperProvider.get(), globalSettings(graph));
    }

    private static void injectServiceCategory(DaggerRenneVoInjector graph, ServiceCategoryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
        // Category presenter built from the shared session API service and cache manager.
        instance.presenter = new CareCategoryPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    private static void injectCatalogueSearch(DaggerRenneVoInjector graph, ServiceCatalogueSearchFragment instance) {
        // No presenter is set for this screen; it receives only the base members, router and bus.
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
    }

    private static void injectCareProviderMap(DaggerRenneVoInjector graph, CareProviderMapFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The map screen's presenter follows the use-case wrapper plus global settings pattern
        // rather than the session service pattern.
        instance.presenter = new ServiceCareProviderPresenter(graph.useCasesWrapperProvider.get(), globalSettings(graph));
        instance.rxBus = graph.rxBusProvider.get();
    }

    private static void injectCareProvidersList(DaggerRenneVoInjector graph, CareProvidersListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The list and online-list screens get different presenter classes built from the same two
        // dependencies.
        instance.presenter = new CareProviderListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
    }

    private static void injectOnlineCareProviders(DaggerRenneVoInjector graph, OnlineCareProviderListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.presenter = new CareProviderListPresenter2(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
    }

    private static void injectCareProviderDetail(DaggerRenneVoInjector graph, CareProviderDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The general provider detail screen gets the slots presenter and, besides the bus, a
        // screen navigator from the shared tracker.
        instance.presenter = new AvailableSlotsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
        instance.screenNavigator = graph.screenTrackerProvider.get();
    }

    private static void injectNhsCareProviderDetail(DaggerRenneVoInjector graph, NhsCareProviderDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The NHS and affiliate detail screens differ only in presenter class and in the field
        // name that holds the tracker.
        instance.presenter = new CareProviderDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
        instance.screenTracker = graph.screenTrackerProvider.get();
    }

    private static void injectAffiliateCareProviderDetail(DaggerRenneVoInjector graph,
                                                          AffiliateCareProviderDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.presenter = new CareProviderSelectionPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private static void injectCareProviderTime(DaggerRenneVoInjector graph, CareProviderTimeFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The time step sets no router; it gets only the presenter and bus.
        instance.presenter = new DailyAppointmentsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
    }

    private static void injectBookingSummary(DaggerRenneVoInjector graph, BookingSummaryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The booking summary presenter also uses the use-case wrapper plus global settings.
        instance.presenter = new RenriZaPresenter(graph.useCasesWrapperProvider.get(), globalSettings(graph));
        instance.router = graph.screenTrackerProvider.get();
        instance.rxBus = graph.rxBusProvider.get();
    }

    // ---- confirmation and payment

    private static void injectBookingDone(DaggerRenneVoInjector graph, AppointmentBookingDoneFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // DashboardPresenter takes the patient data store directly, not wrapped in a
        // GlobalSettingsHolder.
        instance.presenter = new DashboardPresenter(graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get());
        // This confirmation screen gets no bus, only the presenter and the tracker under rxRouter.
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private static void injectPaymentList(DaggerRenneVoInjector graph, PaymentListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // New payment presenter per injection; the router is the shared tracker.
        instance.presenter = new PaymentPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.router = graph.screenTrackerProvider.get();
    }

    private static void injectAddCard(DaggerRenneVoInjector graph, AddCardFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The add-card presenter uses the same two dependencies as the payment list; this screen
        // additionally gets the bus.
        instance.presenter = new PaymentSourcePresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.rxBus = graph.rxBusProvider.get();
        instance.rxRouter = graph.screenTrackerProvider.get();
    }
}
