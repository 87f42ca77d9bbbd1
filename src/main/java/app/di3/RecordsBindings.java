/*
 * Registers how each medical-record and health-record activity and fragment gets its dependencies,
 * by filling two class-keyed maps that the caller passes in. bindInjectors maps four activity
 * classes to small factory classes, all of which end in BaseInjections.injectSessionActivity. It
 * maps each fragment class to HomeBindings.fragment wrapped around one of the private inject
 * methods here, which read shared objects from the DaggerRenneVoInjector graph. Every fragment
 * inject method first runs BaseInjections.injectBaseScreenFragment, directly or through
 * injectList, injectMedicalSections or injectProblemsPage, then sets its screen-specific members,
 * often a presenter built fresh from two graph providers. The only state held is one DateFormats
 * instance, used when injecting test result details.
 */
package app.di3;

import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;
import com.rennevo.healthrecords.HealthRecordsActivity;
import com.rennevo.medicalrecords.MedicalRecordsActivity;
import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.di.providers.DateFormats;
import app.di.providers.ZonedDateFormatFactory;
import app.di5.GPSharedRecordHistoryActivityInjector;
import app.di5.HealthRecordsActivityInjector;
import app.di5.MedicalRecordsActivityInjector;
import app.di5.VaccinationDetailActivityInjector;
import app.medicalrecords.AcuteMedicationsFragment;
import app.medicalrecords.AllergiesFragment;
import app.medicalrecords.AllergiesFragmentInjector;
import app.medicalrecords.BaseWelteTorInjector;
import app.medicalrecords.ConsultationsPresenterInjector;
import app.medicalrecords.DocumentsPresenterInjector;
import app.medicalrecords.ExportRecordsPresenterInjector;
import app.medicalrecords.SharePdfInjector;
import app.medicalrecords.ShareRecordsPresenterInjector;
import app.medicalrecords.SharedHelperInjector;
import app.medicalrecords.SharedHistoryPresenterInjector;
import app.medicalrecords.ConsultationDetailFragment;
import app.medicalrecords.ConsultationDetailPresenterInjector;
import app.medicalrecords.ConsultationsFragment;
import app.medicalrecords.CurrentProblemsFragment;
import app.medicalrecords.DocumentsFragment;
import app.medicalrecords.ExportRecordsFieldInjector;
import app.medicalrecords.ExportRecordsFragment;
import app.medicalrecords.ImmunisationsFragment;
import app.medicalrecords.ImmunisationsPresenterInjector;
import app.medicalrecords.MedicalProblemsBaseFragment;
import app.medicalrecords.MedicalProblemsInjector;
import app.medicalrecords.MedicalRecordsFragment;
import app.medicalrecords.MedicalRecordsInjector;
import app.medicalrecords.MedicalSectionsFragment;
import app.medicalrecords.MedicalSectionsViewInjector;
import app.medicalrecords.MedicationsBaseFragment;
import app.medicalrecords.MedicationsBaseInjector;
import app.medicalrecords.MedicationsFragment;
import app.medicalrecords.MedicationsFragmentInjector;
import app.medicalrecords.PastMinorProblemsSection;
import app.medicalrecords.PastSignificantInjector;
import app.medicalrecords.PastSignificantProblemsSection;
import app.medicalrecords.ProblemsFragment;
import app.medicalrecords.ProblemsFragmentInjector;
import app.medicalrecords.ReferralPresenterInjector;
import app.medicalrecords.RepeatMedicationsSection;
import app.medicalrecords.SharePdfFragment;
import app.medicalrecords.ShareRecordDetailsFragment;
import app.medicalrecords.ShareRecordsFragment;
import app.medicalrecords.SharedRecordDetailsFragment;
import app.medicalrecords.SharedRecordHistoryFragment;
import app.medicalrecords.TestResultDetailsFragment;
import app.medicalrecords.TestResultDetailsInjector;
import app.medicalrecords.TestResultsFragment;
import app.medicalrecords.ListFragmentInjector;
import app.medicalrecords.VaccinationDetailFragment;
import app.medicalrecords.VaccinationSectionFragment;
import app.medicalrecords.WelteTorListFragment;
import app.payment.MessagePopupFragment;
import app.payment.MessagePopupFragmentInjector;
import app.payment.WebViewFragment;
import app.payment.WebViewFragmentInjector;
import app.presenter.DateRangePresenter;
import app.resource.DocumentViewModel;
import app.presenter.ListPresenter;
import app.presenter5.RecordSectionPresenter;
import app.fragments.AgreementPresenterBinder;
import app.payment.BaseFilterableListFragment;
import app.payment.BaseFilterableListFragmentInjector;
import app.presenter7.AccountStatusPresenter;
import app.presenter7.AppointmentListPresenterImpl;
import app.presenter7.DetailPresenterImpl;
import app.presenter7.DocumentViewPresenter;
import app.presenter7.FilterListPresenter;
import app.presenter7.ImmunisationsPresenter;
import app.presenter7.LocalFileSelectPresenter;
import app.presenter7.ProfileData;
import app.presenter7.RemoteRefreshPresenter;
import app.presenter7.ReportListPresenter;
import app.presenter7.SummaryListPresenter;
import app.presenter7.TestResultsListPresenter;
import app.session3.SessionPresenter;
import app.presenter7.LookupPresenter;
import app.presenter7.PatientSearchPresenter;
import app.presenter7.RecordListPresenter;
import app.presenter7.SearchPresenter;
import app.presenter7.ServicesPresenter;
import app.presenter7.SettingsPresenter;
import app.ui.healthrecords.HealthRecordCategoriesFragment;
import app.ui.healthrecords.HealthRecordCategoriesFragmentInjector;
import app.ui.healthrecords.HealthRecordListFragment;
import app.ui.healthrecords.HealthRecordListFragmentInjector;
import app.weltetor.WelteTorHistoryFragment;
import app.weltetor.WelteTorHistoryInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * The medical record and health records: MedicalRecordsActivity and its section
 * screens, the vaccination detail, the GP shared-record history and the personal health records.
 */
final class RecordsBindings implements AreaBindings {

    /**
     * One DateFormats is created per RecordsBindings and reused for every
     * TestResultDetailsFragment injection. The fragment entries pass method references bound to
     * this instance, so every injection reads this same field rather than a new one.
     */
    private final DateFormats dateFormats = new DateFormats();

    /**
     * The map is keyed by the class being injected, and each value is a Provider lambda that
     * captures graph. No factory exists until a provider's get() runs, and each get() builds a new
     * one. Map.put replaces any earlier value for the same key, so a class also bound by another
     * area keeps whichever put runs last.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Activities use the factory classes defined below rather than HomeBindings.fragment, and
        // these four entries are the only ones that do.
        injectors.put(MedicalRecordsActivity.class, () -> new MedicalRecordsActivityInjectorFactoryImpl(graph));
        injectors.put(VaccinationDetailActivity.class, () -> new VaccinationDetailActivityInjectorFactoryImpl(graph));
        injectors.put(GPSharedRecordHistoryActivity.class, () -> new GPSharedRecordHistoryActivityInjectorFactoryImpl(graph));
        injectors.put(HealthRecordsActivity.class, () -> new HealthRecordsActivityInjectorFactoryImpl(graph));

        // Each fragment entry hands HomeBindings.fragment a (graph, fragment) method from this
        // class plus the graph. Adding a screen means writing one such private method and adding
        // one put with the fragment class as key.
        injectors.put(MedicalRecordsFragment.class, () -> HomeBindings.fragment(this::injectMedicalRecordsFragment, graph));
        injectors.put(MedicationsFragment.class, () -> HomeBindings.fragment(this::injectMedicationsFragment, graph));
        // RepeatMedicationsSection and AcuteMedicationsFragment share injectMedicationsPage. That
        // compiles only because both are MedicationsBaseFragment subtypes, and any change to that
        // method reaches both screens.
        injectors.put(RepeatMedicationsSection.class, () -> HomeBindings.fragment(this::injectMedicationsPage, graph));
        injectors.put(AcuteMedicationsFragment.class, () -> HomeBindings.fragment(this::injectMedicationsPage, graph));
        injectors.put(AllergiesFragment.class, () -> HomeBindings.fragment(this::injectAllergies, graph));
        injectors.put(ProblemsFragment.class, () -> HomeBindings.fragment(this::injectProblemsFragment, graph));
        // Current problems and past minor problems share injectProblemsPage. The past significant
        // section adds one extra member on top of it through injectPastSignificantSection.
        injectors.put(CurrentProblemsFragment.class, () -> HomeBindings.fragment(this::injectProblemsPage, graph));
        injectors.put(PastMinorProblemsSection.class, () -> HomeBindings.fragment(this::injectProblemsPage, graph));
        injectors.put(PastSignificantProblemsSection.class, () -> HomeBindings.fragment(this::injectPastSignificantSection, graph));
        injectors.put(TestResultsFragment.class, () -> HomeBindings.fragment(this::injectTestResults, graph));
        injectors.put(TestResultDetailsFragment.class, () -> HomeBindings.fragment(this::injectTestResultDetails, graph));
        injectors.put(ImmunisationsFragment.class, () -> HomeBindings.fragment(this::injectImmunisations, graph));
        injectors.put(VaccinationSectionFragment.class, () -> HomeBindings.fragment(this::injectVaccinationSection, graph));
        injectors.put(VaccinationDetailFragment.class, () -> HomeBindings.fragment(this::injectVaccinationDetail, graph));
        injectors.put(DocumentsFragment.class, () -> HomeBindings.fragment(this::injectDocuments, graph));
        injectors.put(WebViewFragment.class, () -> HomeBindings.fragment(this::injectWebView, graph));
        injectors.put(MessagePopupFragment.class, () -> HomeBindings.fragment(this::injectMessagePopup, graph));
        injectors.put(ConsultationsFragment.class, () -> HomeBindings.fragment(this::injectConsultations, graph));
        injectors.put(ConsultationDetailFragment.class, () -> HomeBindings.fragment(this::injectConsultationDetail, graph));
        injectors.put(ShareRecordsFragment.class, () -> HomeBindings.fragment(this::injectShareRecords, graph));
        injectors.put(ExportRecordsFragment.class, () -> HomeBindings.fragment(this::injectExportRecords, graph));
        injectors.put(ShareRecordDetailsFragment.class, () -> HomeBindings.fragment(this::injectShareRecordDetails, graph));
        injectors.put(SharePdfFragment.class, () -> HomeBindings.fragment(this::injectSharePdf, graph));
        injectors.put(WelteTorListFragment.class, () -> HomeBindings.fragment(this::injectWelteTorList, graph));
        injectors.put(SharedRecordHistoryFragment.class, () -> HomeBindings.fragment(this::injectSharedRecordHistory, graph));
        injectors.put(SharedRecordDetailsFragment.class, () -> HomeBindings.fragment(this::injectSharedRecordDetails, graph));
        injectors.put(WelteTorHistoryFragment.class, () -> HomeBindings.fragment(this::injectWelteTorHistory, graph));
        injectors.put(HealthRecordCategoriesFragment.class, () -> HomeBindings.fragment(this::injectHealthRecordCategories, graph));
        injectors.put(HealthRecordListFragment.class, () -> HomeBindings.fragment(this::injectHealthRecordList, graph));
    }

    /**
     * The web view loads a record document's HTML (cached by DocumentLoader) through this view model.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // Each Provider.get() builds a new DocumentViewModel from the session API service and the
        // cache manager. It is the only view model this area adds, and a later put with the same
        // class key would replace it.
        viewModels.put(DocumentViewModel.class, () -> new DocumentViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * All four activity factories have the same shape. Each keeps the graph passed by
     * bindInjectors and, from create, returns an injector lambda that runs
     * BaseInjections.injectSessionActivity on whatever instance it is later asked to inject.
     */
    private static final class MedicalRecordsActivityInjectorFactoryImpl
            implements MedicalRecordsActivityInjector.MedicalRecordsActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        MedicalRecordsActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public MedicalRecordsActivityInjector create(MedicalRecordsActivity arg0) {
            // A null activity makes Preconditions.checkNotNull throw NullPointerException here,
            // before any injector is returned.
            Preconditions.checkNotNull(arg0);
            // The lambda injects its own parameter, not arg0, so arg0 serves only the null check
            // above. Writing it as a lambda requires the injector type to keep a single abstract
            // method.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    /**
     * This factory uses the same null check and session-activity injection, typed for
     * VaccinationDetailActivity, so this activity also receives no screen-specific members from
     * this class.
     */
    private static final class VaccinationDetailActivityInjectorFactoryImpl
            implements VaccinationDetailActivityInjector.VaccinationDetailActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        VaccinationDetailActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public VaccinationDetailActivityInjector create(VaccinationDetailActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class GPSharedRecordHistoryActivityInjectorFactoryImpl
            implements GPSharedRecordHistoryActivityInjector.GPSharedRecordHistoryActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        GPSharedRecordHistoryActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public GPSharedRecordHistoryActivityInjector create(GPSharedRecordHistoryActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    /**
     * This is the last of the four identical factories. Giving one activity extra members would
     * mean changing only its create lambda, leaving the others on injectSessionActivity alone.
     */
    private static final class HealthRecordsActivityInjectorFactoryImpl
            implements HealthRecordsActivityInjector.HealthRecordsActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        HealthRecordsActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public HealthRecordsActivityInjector create(HealthRecordsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    /**
     * List screens (allergies, documents, consultations, test results, immunisations) start here,
     * so each must be a BaseFilterableListFragment subtype. This method sets the base
     * screen-fragment members, then passes the screen tracker to
     * BaseFilterableListFragmentInjector.setPresenter. Each caller sets its own presenter after it
     * returns.
     */
    private void injectList(DaggerRenneVoInjector graph, BaseFilterableListFragment<?> instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        BaseFilterableListFragmentInjector.setPresenter(instance, graph.screenTrackerProvider.get());
    }

    /**
     * A new DocumentViewPresenter is built from the session API service and the cache manager on
     * every injection, so two allergy fragments never share a presenter object.
     */
    private void injectAllergies(DaggerRenneVoInjector graph, AllergiesFragment instance) {
        injectList(graph, instance);
        AllergiesFragmentInjector.injectPresenter(instance, new DocumentViewPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private void injectDocuments(DaggerRenneVoInjector graph, DocumentsFragment instance) {
        injectList(graph, instance);
        DocumentsPresenterInjector.injectPresenter(instance, new DetailPresenterImpl(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The consultations list and ConsultationDetailFragment further down get separate,
     * independently built presenters: AccountStatusPresenter here and SearchPresenter there.
     */
    private void injectConsultations(DaggerRenneVoInjector graph, ConsultationsFragment instance) {
        injectList(graph, instance);
        ConsultationsPresenterInjector.injectPresenter(instance, new AccountStatusPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The share and export screens both build on injectMedicalSections, which requires them to be
     * MedicalSectionsFragment subtypes. The sections presenter is set first, then each screen's
     * own presenter.
     */
    private void injectShareRecords(DaggerRenneVoInjector graph, ShareRecordsFragment instance) {
        injectMedicalSections(graph, instance);
        ShareRecordsPresenterInjector.injectPresenter(instance, new SummaryListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private void injectExportRecords(DaggerRenneVoInjector graph, ExportRecordsFragment instance) {
        injectMedicalSections(graph, instance);
        ExportRecordsPresenterInjector.injectPresenter(instance, new ReportListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * After the base members, this passes the screen tracker to AgreementPresenterBinder, then a
     * fresh RemoteRefreshPresenter as the delegate. SharePdfFragment below repeats the first two
     * steps, then injects its own presenter.
     */
    private void injectShareRecordDetails(DaggerRenneVoInjector graph, ShareRecordDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        AgreementPresenterBinder.setPresenter(instance, graph.screenTrackerProvider.get());
        SharedHelperInjector.injectDelegate(instance, new RemoteRefreshPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private void injectSharePdf(DaggerRenneVoInjector graph, SharePdfFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        AgreementPresenterBinder.setPresenter(instance, graph.screenTrackerProvider.get());
        // Unlike most presenters here, LocalFileSelectPresenter is built from the use-cases
        // wrapper and the patient data store rather than the session API service and the cache
        // manager.
        SharePdfInjector.injectPresenter(instance, new LocalFileSelectPresenter(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get()));
    }

    /**
     * Shared record history and SharedRecordDetailsFragment further down both get the screen
     * tracker through BaseWelteTorInjector.injectNavigator before their presenters are set.
     */
    private void injectSharedRecordHistory(DaggerRenneVoInjector graph, SharedRecordHistoryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        BaseWelteTorInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        SharedHistoryPresenterInjector.injectPresenter(instance, new FilterListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The records home fragment is the only screen in this class that also receives the graph's
     * rxBus value, through injectAnalytics. Its ProfileData presenter draws on the use-cases
     * wrapper and the patient data store.
     */
    private void injectMedicalRecordsFragment(DaggerRenneVoInjector graph, MedicalRecordsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicalRecordsInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        MedicalRecordsInjector.injectAnalytics(instance, graph.rxBusProvider.get());
        MedicalRecordsInjector.injectPresenter(instance, new ProfileData(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get()));
    }

    private void injectMedicationsFragment(DaggerRenneVoInjector graph, MedicationsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicationsFragmentInjector.injectPresenter(instance, new RecordSectionPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The page presenter takes three graph values: the use-cases wrapper, the patient data store
     * and the record store. This is the only place in the class where recordStoreProvider is read.
     */
    private void injectMedicationsPage(DaggerRenneVoInjector graph, MedicationsBaseFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicationsBaseInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        MedicationsBaseInjector.injectPresenter(instance, new AppointmentListPresenterImpl(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get(), graph.recordStoreProvider.get()));
    }

    private void injectProblemsFragment(DaggerRenneVoInjector graph, ProblemsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ProblemsFragmentInjector.injectInteractor(instance, new SettingsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * This method is shared by CurrentProblemsFragment, PastMinorProblemsSection and, through
     * injectPastSignificantSection, PastSignificantProblemsSection. Unlike most methods here, it
     * sets the presenter before the navigator.
     */
    private void injectProblemsPage(DaggerRenneVoInjector graph, MedicalProblemsBaseFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicalProblemsInjector.injectPresenter(instance, new RecordListPresenter(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get()));
        MedicalProblemsInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectPastSignificantSection(DaggerRenneVoInjector graph, PastSignificantProblemsSection instance) {
        // The whole problems-page injection runs first, so the base members, presenter and
        // navigator are already in place before the section-specific interactor is added.
        injectProblemsPage(graph, instance);
        PastSignificantInjector.injectInteractor(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Test results gets the list members from injectList, then the screen tracker through
     * ListFragmentInjector.injectInteractor, then a fresh TestResultsListPresenter.
     */
    private void injectTestResults(DaggerRenneVoInjector graph, TestResultsFragment instance) {
        injectList(graph, instance);
        ListFragmentInjector.injectInteractor(instance, graph.screenTrackerProvider.get());
        ListFragmentInjector.injectPresenter(instance, new TestResultsListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The details screen gets a PatientSearchPresenter and a date format. The date format comes
     * from ZonedDateFormatFactory.provide, which receives this instance's single dateFormats field
     * on every injection.
     */
    private void injectTestResultDetails(DaggerRenneVoInjector graph, TestResultDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        TestResultDetailsInjector.injectPresenter(instance, new PatientSearchPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        TestResultDetailsInjector.injectDateFormat(instance, ZonedDateFormatFactory.provide(dateFormats));
    }

    /**
     * Like the other list screens, immunisations starts with injectList. Its presenter is built
     * from the use-cases wrapper and the patient data store.
     */
    private void injectImmunisations(DaggerRenneVoInjector graph, ImmunisationsFragment instance) {
        injectList(graph, instance);
        ImmunisationsPresenterInjector.injectPresenter(instance, new ImmunisationsPresenter(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get()));
    }

    /**
     * The vaccination section and detail fragments get mRouter by direct assignment instead of
     * through an injector helper. Since those fragments live in another package, mRouter must stay
     * public for this class to compile.
     */
    private void injectVaccinationSection(DaggerRenneVoInjector graph, VaccinationSectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
    }

    private void injectVaccinationDetail(DaggerRenneVoInjector graph, VaccinationDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.mRouter = graph.screenTrackerProvider.get();
    }

    /**
     * The web view and message popup fragments each get only the base members plus the screen
     * tracker. No presenter object is built for either of them here.
     */
    private void injectWebView(DaggerRenneVoInjector graph, WebViewFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        WebViewFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectMessagePopup(DaggerRenneVoInjector graph, MessagePopupFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MessagePopupFragmentInjector.setPresenter(instance, graph.screenTrackerProvider.get());
    }

    private void injectConsultationDetail(DaggerRenneVoInjector graph, ConsultationDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ConsultationDetailPresenterInjector.injectPresenter(instance, new SearchPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * This holds the common part of ShareRecordsFragment and ExportRecordsFragment injection, so
     * anything added here reaches both screens.
     */
    private void injectMedicalSections(DaggerRenneVoInjector graph, MedicalSectionsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicalSectionsViewInjector.injectPresenter(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The WelteTor list is filled through ExportRecordsFieldInjector: a fresh ServicesPresenter as
     * its view model, then the screen tracker as navigator.
     */
    private void injectWelteTorList(DaggerRenneVoInjector graph, WelteTorListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ExportRecordsFieldInjector.injectViewModel(instance, new ServicesPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        ExportRecordsFieldInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectSharedRecordDetails(DaggerRenneVoInjector graph, SharedRecordDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        BaseWelteTorInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        ReferralPresenterInjector.injectPresenter(instance, new LookupPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * WelteTor history receives the tracker, then a SessionPresenter built from the same session
     * API service and cache manager that most presenters here use.
     */
    private void injectWelteTorHistory(DaggerRenneVoInjector graph, WelteTorHistoryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        WelteTorHistoryInjector.injectTracker(instance, graph.screenTrackerProvider.get());
        WelteTorHistoryInjector.injectPresenter(instance, new SessionPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The health record categories and list screens follow the same order: base members, then a
     * fresh presenter from the session API service and cache manager, then the screen tracker as
     * navigator.
     */
    private void injectHealthRecordCategories(DaggerRenneVoInjector graph, HealthRecordCategoriesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        HealthRecordCategoriesFragmentInjector.injectPresenter(instance, new ListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        HealthRecordCategoriesFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * HealthRecordListFragment, the last entry bound in bindInjectors, uses a DateRangePresenter
     * for its records.
     */
    private void injectHealthRecordList(DaggerRenneVoInjector graph, HealthRecordListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        HealthRecordListFragmentInjector.injectPresenter(instance, new DateRangePresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        HealthRecordListFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }
}
