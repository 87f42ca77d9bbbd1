/*
 * Registers the injectors and view-model providers for the prescriptions and pharmacy area.
 * bindInjectors keys each activity and fragment class to a factory. Activities get the
 * session-activity fields, and two of them also get the rx bus or the screen tracker. Full screens
 * first get the base screen fields, then their presenter and navigators. Sheets go through
 * injectBottomSheet for its two fields and sometimes add a tracker. bindViewModels keys each
 * view-model class to a provider that builds a new instance from the graph's providers on every
 * get().
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.alvonia.activity.AlvoNiaServicesActivity;
import com.rennevo.prescriptions.activity.PrescriptionRequestDetailsActivity;
import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;
import com.rennevo.prescriptions.activity.RequestPrescriptionFlowInjector;
import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;

import java.util.Map;

import javax.inject.Provider;

import app.alvonia.ui.ActivateAlvoNiaFragment;
import app.alvonia.ui.AlvoNiaFragment;
import app.alvonia.ui.AlvoNiaServicesFragment;
import app.alvonia.ui.PharmacyDetailsFragment;
import app.alvonia.ui.PharmacyListFragment;
import app.alvonia.ui.SmartToNonSmartNominationFragment;
import app.di.providers2.PharmacyNominationViewModel;
import app.di.providers2.PharmacySearchViewModel;
import app.di5.AlvoNiaActivityInjector;
import app.di5.AlvoNiaServicesActivityInjector;
import app.di5.PrescriptionRequestDetailsActivityInjector;
import app.di5.ProfileNominatedPharmacyActivityInjector;
import app.di5.RequestPrescriptionActivityInjector;
import app.linkage.AgreementFragmentInjector;
import app.linkage.NominatedPharmacyFragmentInjector;
import app.linkage.PharmacyNominationFragment;
import app.linkage.PharmacyNominationFragmentInjector;
import app.payment.ErrorBottomSheetFragment;
import app.payment.PharmacyAgreementFragmentInjector;
import app.prescription.ConfirmPrescriptionRequestPresenter;
import app.prescription.MedicationSelectionPresenter;
import app.prescription.PrescriptionCompletionPresenter;
import app.prescription.PrescriptionDetailsPresenter;
import app.prescription.PrescriptionDispensingPresenter;
import app.prescription.PrescriptionMedicationsPresenter;
import app.prescription.PrescriptionPharmacySearchPresenter;
import app.prescription.PrescriptionPresenter;
import app.prescription.PrescriptionStatusPresenter;
import app.prescription2.AlvoNiaDetailsFragment;
import app.prescription2.ConfirmPrescriptionRequestFragment;
import app.prescription2.ConfirmPrescriptionRequestFragmentInjector;
import app.prescription2.ConfirmRequestInjector;
import app.prescription2.DeletePrescriptionRequestFragment;
import app.prescription2.DeletePrescriptionRequestFragmentInjector;
import app.prescription2.FieldInjector;
import app.prescription2.MoreSectionFragment;
import app.prescription2.PharmacyConfirmationFragment;
import app.prescription2.PharmacyConfirmationFragmentInjector;
import app.prescription2.PrescriptionMedicationsFragment;
import app.prescription2.PrescriptionMedicationsFragmentInjector;
import app.prescription2.PrescriptionRequestDetailsFragment;
import app.prescription2.PrescriptionRequestInjector;
import app.prescription2.PrescriptionsContainerFragment;
import app.prescription2.PrescriptionsContainerFragmentInjector;
import app.prescription2.PrescriptionsInjector;
import app.prescription2.RequestPrescriptionFragment;
import app.prescription2.RequestPrescriptionFragmentInjector;
import app.prescription2.SelectPrescriptionFragment;
import app.prescription2.SelectPrescriptionFragmentInjector;
import app.presenter6.AlvoNiaPresenter;
import app.presenter6.ReminderPresenter;
import app.ui.dialog.PharmacyConsentBottomSheet;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Prescriptions and pharmacy: the prescriptions tab and its pages, the request
 * flow (RequestPrescriptionActivity), a request's details and cancelling it, the nominated
 * pharmacy and nominating one, the online pharmacy map, list, details and services, and the
 * pharmacy consent sheets. Each presenter is the concrete class the screen's abstract presenter
 * type stands for, built new for each injection (unscoped, as the factories are).
 */
final class PrescriptionBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Activities
        injectors.put(RequestPrescriptionActivity.class, () -> (RequestPrescriptionActivityInjector.RequestPrescriptionActivityInjectorFactory)
                arg0 -> {
                    // A null activity throws NullPointerException here. arg0 is not used after the
                    // check: the returned injector works on the instance given to its own call.
                    Preconditions.checkNotNull(arg0);
                    return (RequestPrescriptionActivityInjector) instance -> {
                        // Session fields are set first, then the flow handler, which receives the
                        // rx bus.
                        BaseInjections.injectSessionActivity(graph, instance);
                        RequestPrescriptionFlowInjector.injectFlowHandler(instance, graph.rxBusProvider.get());
                    };
                });
        injectors.put(PrescriptionRequestDetailsActivity.class, () -> (PrescriptionRequestDetailsActivityInjector.PrescriptionRequestDetailsActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    // The details, nominated-pharmacy and AlvoNia activities need only the shared
                    // session-activity fields.
                    return (PrescriptionRequestDetailsActivityInjector) instance -> BaseInjections.injectSessionActivity(graph, instance);
                });
        injectors.put(ProfileNominatedPharmacyActivity.class, () -> (ProfileNominatedPharmacyActivityInjector.ProfileNominatedPharmacyActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (ProfileNominatedPharmacyActivityInjector) instance -> BaseInjections.injectSessionActivity(graph, instance);
                });
        injectors.put(AlvoNiaActivity.class, () -> (AlvoNiaActivityInjector.AlvoNiaActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (AlvoNiaActivityInjector) instance -> BaseInjections.injectSessionActivity(graph, instance);
                });
        injectors.put(AlvoNiaServicesActivity.class, () -> (AlvoNiaServicesActivityInjector.AlvoNiaServicesActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (AlvoNiaServicesActivityInjector) instance -> {
                        // The services activity also takes the screen tracker, assigned straight
                        // into its rxRouter field after the session fields.
                        BaseInjections.injectSessionActivity(graph, instance);
                        instance.rxRouter = graph.screenTrackerProvider.get();
                    };
                });

        // Prescriptions tab and the request flow
        injectors.put(PrescriptionsContainerFragment.class, () -> HomeBindings.fragment(this::injectPrescriptionsContainer, graph));
        // HomeBindings.fragment takes a method of the form (graph, instance) and the graph, and
        // returns the factory this map holds. The method reference chosen for each key decides
        // which fields that fragment class receives.
        injectors.put(RequestPrescriptionFragment.class, () -> HomeBindings.fragment(this::injectRequestPrescription, graph));
        injectors.put(PrescriptionMedicationsFragment.class, () -> HomeBindings.fragment(this::injectPrescriptionMedications, graph));
        // AlvoNiaDetailsFragment gets no presenter: only the base fields plus the rx bus as
        // handler and the screen tracker as navigator, both set through ConfirmRequestInjector.
        injectors.put(AlvoNiaDetailsFragment.class, () -> HomeBindings.fragment(this::injectAlvoNiaDetails, graph));
        injectors.put(SelectPrescriptionFragment.class, () -> HomeBindings.fragment(this::injectSelectPrescription, graph));
        injectors.put(PharmacyConfirmationFragment.class, () -> HomeBindings.fragment(this::injectPharmacyConfirmation, graph));
        injectors.put(ConfirmPrescriptionRequestFragment.class, () -> HomeBindings.fragment(this::injectConfirmPrescriptionRequest, graph));
        injectors.put(PrescriptionRequestDetailsFragment.class, () -> HomeBindings.fragment(this::injectPrescriptionRequestDetails, graph));
        injectors.put(DeletePrescriptionRequestFragment.class, () -> HomeBindings.fragment(this::injectDeletePrescriptionRequest, graph));
        injectors.put(MoreSectionFragment.class, () -> HomeBindings.fragment(this::injectMoreSection, graph));

        // Nominated pharmacy
        injectors.put(app.linkage.NominatedPharmacyFragment.class, () -> HomeBindings.fragment(this::injectNominatedPharmacy, graph));
        // The two AgreementFragment classes, from app.linkage and app.prescription2, are separate
        // keys. Each gets a new PrescriptionPharmacySearchPresenter and the screen tracker, but
        // through its own injector type and member names.
        injectors.put(app.linkage.AgreementFragment.class, () -> HomeBindings.fragment(this::injectAgreement, graph));
        injectors.put(app.prescription2.AgreementFragment.class, () -> HomeBindings.fragment(this::injectAgreement2, graph));
        injectors.put(PharmacyNominationFragment.class, () -> HomeBindings.fragment(this::injectPharmacyNomination, graph));
        // The app.prescription2 NominatedPharmacyFragment is treated as a sheet. It gets
        // injectBottomSheet's fields instead of the base screen fields, plus a navigator.
        injectors.put(app.prescription2.NominatedPharmacyFragment.class, () -> HomeBindings.fragment(this::injectNominatedPharmacySheet, graph));

        // Online pharmacy
        injectors.put(AlvoNiaFragment.class, () -> HomeBindings.fragment(this::injectScreenFragment, graph));
        // These three fragments share injectScreenFragment, which sets only the base screen
        // fields. Any class bound to it must be an app.payment.BaseScreenFragment for the method
        // reference to compile.
        injectors.put(PharmacyListFragment.class, () -> HomeBindings.fragment(this::injectScreenFragment, graph));
        injectors.put(AlvoNiaServicesFragment.class, () -> HomeBindings.fragment(this::injectScreenFragment, graph));
        injectors.put(PharmacyDetailsFragment.class, () -> HomeBindings.fragment(this::injectPharmacyDetails, graph));
        injectors.put(SmartToNonSmartNominationFragment.class, () -> HomeBindings.fragment(this::injectSmartToNonSmart, graph));
        // Both sheets here share injectBottomSheet, whose parameter is ErrorBottomSheetFragment,
        // so each is of that type. Neither gets any field beyond the view-model factory and the
        // custom-tabs launcher.
        injectors.put(ActivateAlvoNiaFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(PharmacyConsentBottomSheet.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
    }

    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // The map holds recipes, not instances: each lambda calls the graph's providers and
        // constructs a new view model whenever get() is called.
        viewModels.put(PharmacySearchViewModel.class, () -> new PharmacySearchViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // Two distinct PharmacyProfileViewModel classes, from app.di.providers2 and app.pharmacy,
        // are separate keys. They are built from the same two services.
        viewModels.put(app.di.providers2.PharmacyProfileViewModel.class, () -> new app.di.providers2.PharmacyProfileViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        viewModels.put(app.pharmacy.PharmacyProfileViewModel.class, () -> new app.pharmacy.PharmacyProfileViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // Of the view models here, only this one and the AlvoNia activation one are built from the
        // use-case wrapper. The others take the session service and the cache.
        viewModels.put(PharmacyNominationViewModel.class, () -> new PharmacyNominationViewModel(
                graph.useCasesWrapperProvider.get()));
        // The online-pharmacy / medication-management consent (ActivateAlvoNiaFragment,
        // PharmacyConsentBottomSheet).
        viewModels.put(app.appointments.AlvoNiaActivationViewModel.class, () -> new app.appointments.AlvoNiaActivationViewModel(
                graph.useCasesWrapperProvider.get(), app.usecase.UseCaseFactory.provide(graph.patientDataStoreProvider.get())));
    }

    /**
     * The tab's container gets a new PrescriptionStatusPresenter, the screen tracker as navigator
     * and the rx bus as handler, all after the base fields.
     */
    private void injectPrescriptionsContainer(DaggerRenneVoInjector graph, PrescriptionsContainerFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PrescriptionsContainerFragmentInjector.injectPresenter(instance, new PrescriptionStatusPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        PrescriptionsContainerFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        PrescriptionsContainerFragmentInjector.injectHandler(instance, graph.rxBusProvider.get());
    }

    private void injectRequestPrescription(DaggerRenneVoInjector graph, RequestPrescriptionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The request screen's PrescriptionDetailsPresenter is built from the session service and
        // the cache, like most presenters in this class.
        RequestPrescriptionFragmentInjector.injectPresenter(instance, new PrescriptionDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        RequestPrescriptionFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectPrescriptionMedications(DaggerRenneVoInjector graph, PrescriptionMedicationsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // This is the only presenter in this class built from the authorization API service. That
        // service is passed first, ahead of the session service and the cache.
        PrescriptionMedicationsFragmentInjector.injectPresenter(instance, new PrescriptionMedicationsPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        PrescriptionMedicationsFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectAlvoNiaDetails(DaggerRenneVoInjector graph, AlvoNiaDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ConfirmRequestInjector.injectHandler(instance, graph.rxBusProvider.get());
        ConfirmRequestInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectSelectPrescription(DaggerRenneVoInjector graph, SelectPrescriptionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // Choosing prescriptions uses a new MedicationSelectionPresenter, then the screen tracker
        // as navigator.
        SelectPrescriptionFragmentInjector.injectPresenter(instance, new MedicationSelectionPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        SelectPrescriptionFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The request flow's pharmacy step stores the chosen pharmacy in the pending request
     * (PrescriptionCompletionPresenter).
     */
    private void injectPharmacyConfirmation(DaggerRenneVoInjector graph, PharmacyConfirmationFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PharmacyConfirmationFragmentInjector.injectPresenter(instance, new PrescriptionCompletionPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // Two injector types each set a navigator on this fragment, and each is given the tracker
        // from its own get() call. Both members are filled, so code reading the navigator through
        // either type finds it set.
        PharmacyConfirmationFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        PharmacyAgreementFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectConfirmPrescriptionRequest(DaggerRenneVoInjector graph, ConfirmPrescriptionRequestFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // This presenter is built from the use-case wrapper alone, unlike the session-and-cache
        // presenters of the earlier request steps.
        ConfirmPrescriptionRequestFragmentInjector.injectPresenter(instance, new ConfirmPrescriptionRequestPresenter(
                graph.useCasesWrapperProvider.get()));
        ConfirmPrescriptionRequestFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectPrescriptionRequestDetails(DaggerRenneVoInjector graph, PrescriptionRequestDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // setX receives a new PrescriptionPresenter built from the use-case wrapper and the
        // patient data store. setY then receives the screen tracker.
        FieldInjector.setX(instance, new PrescriptionPresenter(graph.useCasesWrapperProvider.get(),
                graph.patientDataStoreProvider.get()));
        FieldInjector.setY(instance, graph.screenTrackerProvider.get());
    }

    private void injectDeletePrescriptionRequest(DaggerRenneVoInjector graph, DeletePrescriptionRequestFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // Cancelling a request uses a PrescriptionDispensingPresenter, created new for each
        // fragment that is injected.
        DeletePrescriptionRequestFragmentInjector.injectPresenter(instance, new PrescriptionDispensingPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        DeletePrescriptionRequestFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectMoreSection(DaggerRenneVoInjector graph, MoreSectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The more section has no presenter: it gets only the base fields and a navigator.
        PrescriptionRequestInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectNominatedPharmacy(DaggerRenneVoInjector graph, app.linkage.NominatedPharmacyFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The app.linkage nominated-pharmacy screen gets an AlvoNiaPresenter built from the
        // use-case wrapper, then the screen tracker as navigator.
        NominatedPharmacyFragmentInjector.setPresenter(instance, new AlvoNiaPresenter(graph.useCasesWrapperProvider.get()));
        NominatedPharmacyFragmentInjector.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectAgreement(DaggerRenneVoInjector graph, app.linkage.AgreementFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        AgreementFragmentInjector.setPresenter(instance, new PrescriptionPharmacySearchPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // setDialogs receives the screen tracker, the same provider other screens here use for
        // their navigator.
        AgreementFragmentInjector.setDialogs(instance, graph.screenTrackerProvider.get());
    }

    private void injectAgreement2(DaggerRenneVoInjector graph, app.prescription2.AgreementFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        app.prescription2.AgreementFragmentInjector.injectAgreements(instance, new PrescriptionPharmacySearchPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        app.prescription2.AgreementFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Nominating the chosen pharmacy (ReminderPresenter, the SessionPresenter that loads a
     * PharmacyEntity).
     */
    private void injectPharmacyNomination(DaggerRenneVoInjector graph, PharmacyNominationFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PharmacyNominationFragmentInjector.setNominationPresenter(instance, new ReminderPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // Here the router member receives the rx bus, not the screen tracker. The tracker goes in
        // afterwards through PharmacyAgreementFragmentInjector's navigator.
        PharmacyNominationFragmentInjector.setRouter(instance, graph.rxBusProvider.get());
        PharmacyAgreementFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectNominatedPharmacySheet(DaggerRenneVoInjector graph, app.prescription2.NominatedPharmacyFragment instance) {
        // The sheet's two fields are set first, then the navigator from the screen tracker.
        injectBottomSheet(graph, instance);
        PrescriptionsInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectScreenFragment(DaggerRenneVoInjector graph, app.payment.BaseScreenFragment instance) {
        // Only the base screen fields; nothing specific to these three screens is set by this
        // binding.
        BaseInjections.injectBaseScreenFragment(graph, instance);
    }

    private void injectPharmacyDetails(DaggerRenneVoInjector graph, PharmacyDetailsFragment instance) {
        injectBottomSheet(graph, instance);
        // The details sheet and the smart-to-non-smart sheet each add one tracker field after the
        // sheet fields, under different field names: rxRouter here, screenTracker below.
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private void injectSmartToNonSmart(DaggerRenneVoInjector graph, SmartToNonSmartNominationFragment instance) {
        injectBottomSheet(graph, instance);
        instance.screenTracker = graph.screenTrackerProvider.get();
    }

    /**
     * ErrorBottomSheetFragment's @Inject fields (Kotlin lateinit, set directly as Dagger does).
     */
    private void injectBottomSheet(DaggerRenneVoInjector graph, ErrorBottomSheetFragment instance) {
        // Both fields are assigned exactly as the providers return them. ReadBindings has its own
        // static method with the same two assignments.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }
}
