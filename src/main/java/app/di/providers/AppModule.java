/*
 * Factory methods that each pair a declared presenter or model type with one concrete
 * implementation and construct it from the services passed in. Most take the session API service
 * and the cache manager. A few add the authorization API service or the key store key provider,
 * and the rest take the use-cases wrapper plus one store. The declared type and the implementing
 * class often come from unrelated packages, so the return type, not the class name, decides where
 * a result can be injected.
 */
package app.di.providers;

import app.adapters.BaseMedicationsPresenter;
import app.appointment.SelectTimePresenter;
import app.appointment.presenter.AppointmentTimeStepPresenter;
import app.appointment.presenter.DetailPresenterBase;
import app.appointment.presenter.DetailsPresenter;
import app.appointment.presenter.ReservationCountdownPresenter;
import app.articles.UseCasesWrapper;
import app.authorization.impl.AuthorizationModelImpl;
import app.authorization.AuthorizationRepoWrapper;
import app.booking.mvp.CareProviderPresenter;
import app.clientsettings.AuthorizationModel;
import app.consent.ContactDetailsPresenter;
import app.booking.mvp.DateSelectionPresenter;
import app.booking.mvp.ServicePresenter;
import app.home.MedicationsPresenter;
import app.home.MessagesPresenter;
import app.interactor.AppointmentPresenter;
import app.prescription.MedicationSelectionPresenter;
import app.prescription.PrescriptionMedicationsPresenter;
import app.prescription.PrescriptionPresenter;
import app.prescription.PrescriptionStatusPresenter;
import app.presentation.BankAccountPresenter;
import app.presentation.ItemSelectionPresenter;
import app.presentation.PaymentMethodsPresenter;
import app.presenter.DateRangePresenter;
import app.presenter.ListPresenter;
import app.presenter.patient.AbstractDetailsPresenter;
import app.presenter.patient.AbstractPrescriptionPresenter;
import app.presenter.patient.AbstractSummaryPresenter;
import app.presenter.patient.BaseMedicationPresenter;
import app.presenter3.CareCategoryPresenter;
import app.presenter3.CareProviderListPresenter;
import app.presenter3.CareProviderListPresenter2;
import app.presenter3.DailyAppointmentsPresenter;
import app.presenter5.DocumentPresenter;
import app.presenter5.NotePresenter;
import app.presenters.AppointmentFilterPresenter;
import app.presenters.CancelReasonPresenter;
import app.presenter5.TimelinePresenter;
import app.presenter6.AddressPresenter;
import app.presenter6.BranchSelectPresenter;
import app.presenter6.DateSearchPresenter;
import app.presenter6.MainPresenter;
import app.presenter6.NewPasswordPresenter;
import app.presenter7.DocumentViewPresenter;
import app.presenter7.PatientSearchPresenter;
import app.presenter7.RecordListPresenter;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import app.session3.SessionPresenter;
import app.triage2.FormFieldsPresenter;
import app.triage2.ResourcesPresenter;
import app.triage2.TriageFormPresenter;
import app.triage3.BaseSessionPresenter;
import app.triage3.ClinicalUpdatesPresenter;
import app.triage3.ConditionPresenter;
import app.triage3.FluJabPresenter;
import app.usecase.FormStore;
import app.usecase2.HomeRepoWrapper;
import app.view.booking.BookingPresenter;
import app.view.booking.SummaryPresenter;
import app.view.documents.DocumentListPresenter;
import appointment.mvp.AppointmentDetailsPresenter;
import appointment.mvp.AppointmentSummaryPresenter;
import appointment.mvp.ConsultationPresenter;
import appointment.mvp.DialogPresenterBase;
import appointment.mvp.OnlineConsultationPresenter;
import appointment.mvp.SymptomPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import com.rennevo.login.ContactModel;
import data.store.PatientDataStore;
import morepresenter.MoreOptionsPresenter;
import morepresenter.TriageTopicsPresenter;
import notification.contract.ReminderPresenter;
import presenters.PrescriptionsPresenter;
import views.BasePresenter;
import views.ScreenPresenter;

/**
 * Creates presenters for the screens, each backed by the API services, the cache or the local
 * stores it is given. Every call builds a new presenter; nothing is cached or shared.
 */
public class AppModule {

    /**
     * Returns CareCategoryPresenter under the ServicePresenter type, passing both arguments to its
     * constructor in the order received.
     */
    ServicePresenter provideBedAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new CareCategoryPresenter(apiService, sessionManager);
    }

    /**
     * ClinicalUpdatesPresenter serves callers that ask for FluJabPresenter.
     */
    FluJabPresenter provideCalendarClient(UserSessionApiService apiService, CacheManager sessionManager) {
        return new ClinicalUpdatesPresenter(apiService, sessionManager);
    }

    /**
     * ConditionPresenter serves callers that ask for BaseSessionPresenter.
     */
    BaseSessionPresenter provideCalendarStore(UserSessionApiService apiService, CacheManager sessionManager) {
        return new ConditionPresenter(apiService, sessionManager);
    }

    /**
     * SummaryPresenter here is the app.view.booking type, implemented by TriageTopicsPresenter.
     */
    SummaryPresenter provideCarePlanAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new TriageTopicsPresenter(apiService, sessionManager);
    }

    BaseMedicationPresenter provideClinicAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new MedicationSelectionPresenter(apiService, sessionManager);
    }

    /**
     * CareProviderListPresenter2 backs CareProviderPresenter; provideSubscriptionAccess uses the
     * other class, CareProviderListPresenter, for a different BookingPresenter type.
     */
    CareProviderPresenter provideDepartmentAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new CareProviderListPresenter2(apiService, sessionManager);
    }

    /**
     * ScreenPresenter, from views, is implemented by DateRangePresenter.
     */
    ScreenPresenter provideFormAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new DateRangePresenter(apiService, sessionManager);
    }

    /**
     * BookingPresenter here is app.view.booking.BookingPresenter, not the app.booking.mvp type
     * returned by provideSubscriptionAccess.
     */
    BookingPresenter provideSlotAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new MoreOptionsPresenter(apiService, sessionManager);
    }

    DocumentListPresenter provideUploadAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new AppointmentPresenter(apiService, sessionManager);
    }

    /**
     * The return type is the notification.contract ReminderPresenter and the implementation is
     * SessionPresenter; app.presenter6.ReminderPresenter is what provideFavouriteAccess returns.
     */
    ReminderPresenter provideVisitAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new SessionPresenter(apiService, sessionManager);
    }

    /**
     * Three-service form: authorization API first, then session API, then cache, matching
     * PrescriptionMedicationsPresenter's constructor order.
     */
    AbstractPrescriptionPresenter provideAuthCacheStore(AuthorizationApiService authorizationApi, UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new PrescriptionMedicationsPresenter(authorizationApi, userSessionApi, sessionCache);
    }

    /**
     * Builds BranchSelectPresenter with the same arguments, in the same order, that
     * AccountBindings uses inline for LinkageDetailsFragment.
     */
    DialogPresenterBase provideAuthSyncClient(AuthorizationApiService authorizationApi, UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new BranchSelectPresenter(authorizationApi, userSessionApi, sessionCache);
    }

    /**
     * MainPresenter takes the use-cases wrapper, the authorization repo wrapper and the key store
     * key provider; AccountBindings builds it the same way for LinkageAccountFragment.
     */
    SymptomPresenter provideStateStore(UseCasesWrapper contactApi, AuthorizationRepoWrapper visitStore, KeyStoreKeyProvider clock) {
        return new MainPresenter(contactApi, visitStore, clock);
    }

    /**
     * AddressPresenter receives the FormStore passed in here, while AccountBindings passes it what
     * UseCaseFactory.provide returns for the patient data store.
     */
    OnlineConsultationPresenter provideFileStore(UseCasesWrapper contactApi, FormStore formStore) {
        return new AddressPresenter(contactApi, formStore);
    }

    /**
     * MedicationsPresenter reads through the HomeRepoWrapper given as historyStore.
     */
    PrescriptionsPresenter provideNetworkStore(UseCasesWrapper contactApi, HomeRepoWrapper historyStore) {
        return new MedicationsPresenter(contactApi, historyStore);
    }

    /**
     * provideJournalStore, provideLogStore, provideCacheEventStore and provideEventLog all take
     * the same wrapper-and-patient-store pair but build four different classes.
     */
    AbstractSummaryPresenter provideJournalStore(UseCasesWrapper contactApi, PatientDataStore contactStore) {
        return new PrescriptionPresenter(contactApi, contactStore);
    }

    TimelinePresenter provideLogStore(UseCasesWrapper contactApi, PatientDataStore contactStore) {
        return new RecordListPresenter(contactApi, contactStore);
    }

    BankAccountPresenter provideCacheEventStore(UseCasesWrapper contactApi, PatientDataStore contactStore) {
        return new TriageFormPresenter(contactApi, contactStore);
    }

    /**
     * BasePresenter here is views.BasePresenter, implemented by ListPresenter.
     */
    BasePresenter provideHistoryStore(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new ListPresenter(userSessionApi, sessionCache);
    }

    DateSelectionPresenter provideFeedAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new DailyAppointmentsPresenter(userSessionApi, sessionCache);
    }

    BaseMedicationsPresenter providePreferenceAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new PrescriptionStatusPresenter(userSessionApi, sessionCache);
    }

    /**
     * Fully qualified because app.view.booking.BookingPresenter already holds the simple name in
     * this file.
     */
    app.booking.mvp.BookingPresenter provideSubscriptionAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new CareProviderListPresenter(userSessionApi, sessionCache);
    }

    ItemSelectionPresenter provideTaskAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new ResourcesPresenter(userSessionApi, sessionCache);
    }

    /**
     * Fully qualified because the imported ReminderPresenter is the notification.contract type,
     * not this class.
     */
    AbstractDetailsPresenter provideFavouriteAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new app.presenter6.ReminderPresenter(userSessionApi, sessionCache);
    }

    /**
     * NewPasswordPresenter also needs the key store key provider; AccountBindings creates it with
     * the same three arguments for ChangePasswordFragment.
     */
    AppointmentDetailsPresenter provideSessionClient(UserSessionApiService userSessionApi, CacheManager sessionCache, KeyStoreKeyProvider clock) {
        return new NewPasswordPresenter(userSessionApi, sessionCache, clock);
    }

    PaymentMethodsPresenter provideStatusAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new FormFieldsPresenter(userSessionApi, sessionCache);
    }

    /**
     * AccountBindings builds the same MessagesPresenter class inline for UserPracticeFragment
     * instead of calling this method.
     */
    AppointmentSummaryPresenter provideTimerStore(UserSessionApiService userSessionApiService, CacheManager sessionCache) {
        return new MessagesPresenter(userSessionApiService, sessionCache);
    }

    DocumentPresenter provideDraftAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new DocumentViewPresenter(userSessionApi, sessionCache);
    }

    /**
     * DateSearchPresenter backs ConsultationPresenter here and is also created inline for
     * PersonalDetailsFragment.
     */
    ConsultationPresenter provideListAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new DateSearchPresenter(userSessionApi, sessionCache);
    }

    NotePresenter provideQueueAccess(UserSessionApiService userSessionApi, CacheManager sessionCache) {
        return new PatientSearchPresenter(userSessionApi, sessionCache);
    }

    DetailPresenterBase provideWorkflowAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new ReservationCountdownPresenter(apiService, sessionManager);
    }

    SelectTimePresenter provideWardAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new AppointmentTimeStepPresenter(apiService, sessionManager);
    }

    CancelReasonPresenter provideLocationAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new DetailsPresenter(apiService, sessionManager);
    }

    /**
     * Both classes are named AppointmentFilterPresenter: the declared type comes from
     * app.presenters, the implementation from app.appointment.presenter.
     */
    AppointmentFilterPresenter provideIdentityAccess(UserSessionApiService apiService, CacheManager sessionManager) {
        return new app.appointment.presenter.AppointmentFilterPresenter(apiService, sessionManager);
    }

    /**
     * Uses only the authorization API and the cache, not the session API.
     */
    AuthorizationModel provideAuthAccess(AuthorizationApiService authorizationApi, CacheManager sessionCache) {
        return new AuthorizationModelImpl(authorizationApi, sessionCache);
    }

    /**
     * ContactDetailsPresenter here is the app.consent class, distinct from
     * app.presenter6.ContactDetailsPresenter, which AccountBindings uses for the untethered edit
     * screen.
     */
    ContactModel provideEventLog(UseCasesWrapper contactApi, PatientDataStore contactStore) {
        return new ContactDetailsPresenter(contactApi, contactStore);
    }
}
