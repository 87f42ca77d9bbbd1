/*
 * Maps each presenter or contract type to one concrete class. Every method takes the collaborators
 * that class needs as parameters and passes them straight to its constructor. The module has no
 * fields, so what a method returns depends only on its arguments, and one instance can serve every
 * factory. The ServiceModule factory classes in this package each hold a module, pull arguments
 * from their providers and call one method here; a factory's name does not always match the method
 * it calls. RefreshPresenter, UploadPresenter, AbstractDetailsPresenter and
 * LinkedPatientDetailsPresenter each come from more than one method, so which implementation a
 * caller gets depends on which method it reaches.
 */
package app.di.providers;

import app.appointment.AccountSettings;
import app.presenters.AppointmentDetailPresenter;
import app.presenters.AppointmentFilterPresenter;
import app.appointment.contract.AppointmentsPresenter;
import app.presenters.CancelReasonPresenter;
import app.appointment.DailyAppointmentsBase;
import app.appointment.presenter.DetailPresenterBase;
import app.appointment.ErrorPresenterBase;
import app.appointment.presenter.NotificationSettings;
import app.appointment.SelectTimePresenter;
import app.appointment.presenter.AppointmentBookingPresenter;
import app.appointment.presenter.AppointmentTimeStepPresenter;
import app.appointment.presenter.DailyAppointmentsPresenter;
import app.appointment.presenter.DataListPresenter;
import app.appointment.presenter.DetailsPresenter;
import app.appointment.presenter.ErrorHandlingPresenter;
import app.appointment.presenter.ReservationCountdownPresenter;
import app.clientsettings.AuthorizationModel;
import app.authorization.impl.AuthorizationModelImpl;
import app.booking.BookingStateStore;
import app.booking.impl.AvailabilityPresenterImpl;
import app.booking.impl.BookingReasonPresenterImpl;
import app.presenter3.CareProviderListPresenter2;
import app.booking.impl.ClinicianPresenterImpl;
import app.booking.impl.ContactValidationPresenterImpl;
import app.booking.impl.LocationPresenterImpl;
import app.presenter3.AvailableSlotsPresenter;
import app.presenter3.CareProviderDetailsPresenter;
import app.booking.impl.SessionTypePresenterImpl;
import app.presenter3.DashboardPresenter;
import app.booking.mvp.AvailabilityPresenter;
import app.booking.mvp.BookingReasonPresenter;
import app.booking.mvp.CardPresenter;
import app.booking.mvp.CareProviderPresenter;
import app.booking.mvp.ClinicianPresenter;
import app.booking.mvp.ContactValidationPresenter;
import app.booking.mvp.DateSelectionPresenter;
import app.booking.mvp.LocationPresenter;
import app.booking.mvp.ProviderPresenter;
import app.booking.mvp.ServiceSearchPresenter;
import app.booking.mvp.SessionTypePresenter;
import app.booking.mvp.SlotPresenter;
import app.consent.ConsentStatusPresenter;
import app.consent.ConsentStatusPresenterImpl;
import app.consent.NhsNumberConsentPresenter;
import app.home.LatestItemsPresenter;
import app.home.TopicsPresenter;
import app.hub.HubInfoPresenter;
import app.telrorex.AccessRequestPresenter;
import app.telrorex.LinkedAccountPresenter;
import app.telrorex.LinkedPatientDetailsPresenter;
import app.telrorex.TelroRexPresenter;
import app.ixvovel.PatientHeaderPresenter;
import app.ixvovel.ProxyUserPresenter;
import app.telrorex.SelectedPatientPresenter;
import app.telrorex.impl.AccessRequestPresenterImpl;
import app.telrorex.impl.LinkedAccountPresenterImpl;
import app.telrorex.impl.LinkedPatientDetailsPresenterImpl;
import app.telrorex.impl.SelectedPatientPresenterImpl;
import app.payment4.PaymentCardPresenter;
import app.payment4.PaymentPresenter;
import app.payment4.PaymentSourcePresenter;
import app.preferences.PreferencesStore;
import app.prescription.ConfirmPrescriptionRequestPresenter;
import app.prescription.MedicationSelectionPresenter;
import app.prescription.PrescriptionCompletionPresenter;
import app.prescription.PrescriptionDetailsPresenter;
import app.prescription.PrescriptionDispensingPresenter;
import app.prescription.PrescriptionMedicationsPresenter;
import app.prescription.PrescriptionPharmacySearchPresenter;
import app.prescription.PrescriptionPresenter;
import app.prescription.PrescriptionStatusPresenter;
import app.presenter.DateRangePresenter;
import app.presentation.ItemSelectionPresenter;
import app.presentation.MessagePresenter;
import app.presentation.PaymentMethodsPresenter;
import app.presentation.ProgressPresenter;
import app.presenter.patient.AbstractAppointmentPresenter;
import app.presenter.patient.AbstractDetailsPresenter;
import app.presenter.patient.AbstractPrescriptionPresenter;
import app.presenter.patient.AbstractRegistrationPresenter;
import app.presenter.patient.AbstractSearchPresenter;
import app.presenter.patient.AbstractSummaryPresenter;
import app.presenter.patient.BaseMedicationPresenter;
import app.presenter5.AppointmentListPresenter;
import app.presenter5.ConfirmPresenter;
import app.presenter5.DetailPresenter;
import app.presenter5.DocumentPresenter;
import app.presenter5.FileSelectPresenter;
import app.presenter5.FilterPresenter;
import app.presenter5.NotePresenter;
import app.presenter5.ProfilePresenter;
import app.presenter5.RefreshPresenter;
import app.presenter5.ReportPresenter;
import app.presenter5.SearchPresenter;
import app.presenter5.SummaryPresenter;
import app.presenter5.TimelinePresenter;
import app.presenter5.UploadPresenter;
import app.presenter5.ValueLookupPresenter;
import app.presenter6.AccountDetailsPresenter;
import app.presenter6.AccountMenuPresenter;
import app.presenter6.AddressPresenter;
import app.presenter6.AuthorizationRefreshPresenter;
import app.presenter6.BranchSelectPresenter;
import app.presenter6.ContactDetailsPresenter;
import app.presenter6.DateSearchPresenter;
import app.presenter6.DefaultNestedPresenter;
import app.presenter6.EditContactDetailsPresenter;
import app.presenter6.ErrorAwarePresenter;
import app.presenter6.LoginLinkPresenter;
import app.presenter6.LoginPresenter;
import app.presenter6.MainPresenter;
import app.presenter6.NewPasswordPresenter;
import app.presenter6.PatientDetailsPresenter;
import app.presenter6.PatientSwitchPresenter;
import app.presenter6.ServiceBackedPresenter;
import app.presenter6.ServicesPresenter;
import app.presenter6.SettingsMenuPresenter;
import app.presenter6.AlvoNiaPresenter;
import app.presenter7.AccountPresenter;
import app.presenter7.AppointmentHistoryPresenter;
import app.presenter7.AppointmentListPresenterImpl;
import app.presenter7.DetailPresenterImpl;
import app.presenter7.DocumentViewPresenter;
import app.presenter7.FileListPresenter;
import app.presenter7.FilterListPresenter;
import app.presenter7.LocalConfirmPresenter;
import app.presenter7.LocalFileSelectPresenter;
import app.presenter7.LocalRefreshPresenter;
import app.presenter7.LookupPresenter;
import app.presenter7.PatientSearchPresenter;
import app.presenter7.ProfileData;
import app.presenter7.RecordListPresenter;
import app.presenter7.RefreshablePresenter;
import app.presenter7.RemoteRefreshPresenter;
import app.presenter7.ReportListPresenter;
import app.presenter7.StoredRefreshPresenter;
import app.presenter7.SummaryListPresenter;
import app.record.RecordSectionStore;
import app.repo.CacheManager;
import app.schedule.ScheduleContract;
import app.schedule.impl.ScheduleContractImpl;
import app.security.KeyStoreKeyProvider;
import app.session.SessionStore;
import app.settings.UserSettingsPresenter;
import app.signup.PersonalDetailsPresenter;
import app.signup.SignUpContract;
import app.signup.impl.PersonalDetailsPresenterImpl;
import app.signup.impl.SignUpContractImpl;
import app.study.presenter.ItemListPresenter;
import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;
import app.study.presenter.NestedPresenter;
import app.triage2.FormFieldsPresenter;
import app.triage2.FormMessagePresenter;
import app.triage2.FormSectionsPresenter;
import app.triage2.ResourcesPresenter;
import app.triage2.TriageFormPresenter;
import app.triage3.ClinicalUpdatesPresenter;
import app.triage3.ConditionPresenter;
import app.triage3.FluJabPresenter;
import app.triage3.impl.FluJabPresenterImpl;
import app.view.booking.BookingPresenter;
import app.view.booking.ServicePresenter;
import morepresenter.MoreOptionsPresenter;
import morepresenter.LoadSummaryPresenter;
import app.view.documents.DocumentListPresenter;
import app.interactor.AppointmentPresenter;
import appointment.mvp.AppointmentConfirmPresenter;
import appointment.mvp.AppointmentSummaryPresenter;
import appointment.mvp.ClinicalProxyPresenter;
import appointment.mvp.ConsentPresenter;
import appointment.mvp.ConsultationPresenter;
import appointment.mvp.ContactCardPresenter;
import appointment.mvp.DialogPresenterBase;
import appointment.mvp.InfoPresenter;
import appointment.mvp.MedicalRecordPresenter;
import appointment.mvp.OnlineConsultationPresenter;
import appointment.mvp.PharmacyPresenter;
import appointment.mvp.PhoneNumberPresenter;
import appointment.mvp.PracticeListPresenter;
import appointment.mvp.ProviderListPresenter;
import appointment.mvp.ProxyPresenter;
import appointment.mvp.ReferralPresenter;
import appointment.mvp.SymptomPresenter;
import appointment.mvp.VideoCallPresenter;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import data.store.PatientDataStore;
import messages.model.NotificationMessage;
import notification.contract.NotificationPreferencesPresenter;
import notification.contract.ReminderPresenter;
import notification.impl.NotificationPreferencesPresenterImpl;
import app.session3.SessionPresenter;
import presenters.AllergiesPresenter;
import app.presenter7.ImmunisationsPresenter;
import presenters.MedicalHistoryPresenter;
import presenters.PrescriptionsPresenter;
import presenters.ReferralsPresenter;
import presenters.SectionPresenter;
import presenters.impl.MedicalRecordPresenterImpl;
import presenters.impl.PrescriptionsPresenterImpl;
import presenters.impl.ReferralsPresenterImpl;
import presenters.impl.SectionPresenterImpl;
import app.articles.UseCasesWrapper;
import views.ScreenPresenter;

/**
 * Creates the presenters of the app, each backed by the API services or the local stores.
 */
public class ServiceModule {

    /**
     * Callers asking for DailyAppointmentsBase get a DailyAppointmentsPresenter, and
     * ServiceModule_ProvideRenneVoFactory reaches this method. Every provider in this module
     * builds a new object on each call. Nothing here is cached or shared between callers.
     */
    DailyAppointmentsBase provideSessionAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // DailyAppointmentsPresenter here is the app.appointment.presenter class imported by
        // simple name; provideDateSelectionAccess builds the app.presenter3 class of the same name
        // for DateSelectionPresenter.
        return new DailyAppointmentsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * Reached through ServiceModule_ProvideAccountFactory. AbstractAppointmentPresenter callers
     * get a PrescriptionDetailsPresenter, so any replacement must be assignable to
     * AbstractAppointmentPresenter and accept the session service and cache.
     */
    AbstractAppointmentPresenter provideAccountAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionDetailsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ServiceModule_ProvideSessionFactory calls this; ReferralPresenter callers receive an
     * ErrorAwarePresenter built on the session service and cache.
     */
    ReferralPresenter provideSessionLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ErrorAwarePresenter(userSessionApiService, cacheManager);
    }

    /**
     * One of two UploadPresenter providers. This one, reached by
     * ServiceModule_ProvideSettingsFactory, yields a FileListPresenter, while provideRecordAccess
     * yields an AccountPresenter.
     */
    UploadPresenter provideProfileLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new FileListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * Used by ServiceModule_ProvideContextFactory; builds a PrescriptionPresenter from the
     * use-case wrapper alone, with no network service or cache.
     */
    AbstractRegistrationPresenter provideContextHolder(UseCasesWrapper useCasesWrapper) {
        return new PrescriptionPresenter(useCasesWrapper);
    }

    /**
     * InfoPresenter is served by MainPresenter, constructed from the use-case wrapper only.
     */
    InfoPresenter provideInfoStore(UseCasesWrapper useCasesWrapper) {
        return new MainPresenter(useCasesWrapper);
    }

    /**
     * DocumentPresenter callers get a DocumentViewPresenter over the session service and cache.
     */
    DocumentPresenter provideDocumentAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new DocumentViewPresenter(userSessionApiService, cacheManager);
    }

    /**
     * First of two AbstractDetailsPresenter providers: this one builds PatientDetailsPresenter,
     * while provideDispensingDetailsAccess builds PrescriptionDispensingPresenter.
     */
    AbstractDetailsPresenter providePatientDetailsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PatientDetailsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * One of four RefreshPresenter providers. This one returns RefreshablePresenter over the
     * session service and cache; provideRemoteRefreshAccess uses the same inputs with
     * RemoteRefreshPresenter, and provideLocalRefreshStore and provideStoredRefreshStore take the
     * use-case wrapper and patient data store instead.
     */
    RefreshPresenter provideRefreshAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new RefreshablePresenter(userSessionApiService, cacheManager);
    }

    /**
     * ProxyPresenter resolves to AuthorizationRefreshPresenter, which takes the authorization
     * service first, then the session service and cache.
     */
    ProxyPresenter provideProxyAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AuthorizationRefreshPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * ConsultationPresenter is implemented by DateSearchPresenter over the session service and
     * cache.
     */
    ConsultationPresenter provideConsultationAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new DateSearchPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ReminderPresenter callers get a SessionPresenter from app.session3.
     */
    ReminderPresenter provideReminderAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new SessionPresenter(userSessionApiService, cacheManager);
    }

    /**
     * AbstractSearchPresenter resolves to PrescriptionStatusPresenter.
     */
    AbstractSearchPresenter provideSearchAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionStatusPresenter(userSessionApiService, cacheManager);
    }

    /**
     * UserSettingsPresenter is bound to its own class. The key-store provider sits between the
     * session service and the cache in its constructor, so the argument order differs from the
     * two-input providers.
     */
    UserSettingsPresenter provideUserSettings(UserSessionApiService userSessionApiService, KeyStoreKeyProvider keyStoreKeyProvider, CacheManager cacheManager) {
        return new UserSettingsPresenter(userSessionApiService, keyStoreKeyProvider, cacheManager);
    }

    /**
     * FilterPresenter resolves to FilterListPresenter.
     */
    FilterPresenter provideFilterAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new FilterListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * TimelinePresenter resolves to AppointmentHistoryPresenter.
     */
    TimelinePresenter provideTimelineAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AppointmentHistoryPresenter(userSessionApiService, cacheManager);
    }

    /**
     * PhoneNumberPresenter here is the appointment.mvp type. ContactDetailsPresenter receives all
     * four inputs in the order session service, authorization service, cache, key provider.
     */
    PhoneNumberPresenter providePhoneNumberAccess(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
        return new ContactDetailsPresenter(userSessionApiService, authorizationApiService, cacheManager, keyStoreKeyProvider);
    }

    /**
     * TelroRexPresenter is bound to its own class with the session service and cache.
     */
    TelroRexPresenter provideTelroRexStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new TelroRexPresenter(userSessionApiService, cacheManager);
    }

    /**
     * PracticeListPresenter resolves to BranchSelectPresenter.
     */
    PracticeListPresenter providePracticeListAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new BranchSelectPresenter(userSessionApiService, cacheManager);
    }

    ProxyUserPresenter provideProxyUserAccess(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        return new ProxyUserPresenter(userSessionApiService, cacheManager);
    }

    /**
     * NotePresenter resolves to RecordListPresenter.
     */
    NotePresenter provideNoteAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new RecordListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * NotificationPreferencesPresenter is served by NotificationPreferencesPresenterImpl over the
     * session service and cache.
     */
    NotificationPreferencesPresenter provideNotificationPreferences(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new NotificationPreferencesPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * NhsNumberConsentPresenter is bound to its own class and built from the use-case wrapper
     * alone.
     */
    NhsNumberConsentPresenter provideNhsNumberConsent(UseCasesWrapper useCasesWrapper) {
        return new NhsNumberConsentPresenter(useCasesWrapper);
    }

    /**
     * ConditionPresenter from app.triage3 is constructed as its own type.
     */
    ConditionPresenter provideConditionAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ConditionPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ConsentStatusPresenter resolves to ConsentStatusPresenterImpl.
     */
    ConsentStatusPresenter provideConsentStatusAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ConsentStatusPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * AppointmentsPresenter resolves to AppointmentListPresenter.
     */
    AppointmentsPresenter provideAppointmentAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // Written fully qualified because the simple name AppointmentListPresenter is imported
        // from app.presenter5 for provideAppointmentListAccess; without the package the name would
        // refer to that type instead.
        return new app.appointment.presenter.AppointmentListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * HubInfoPresenter takes the authorization service first, then the session service and cache.
     */
    HubInfoPresenter provideHubAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new HubInfoPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * AbstractSummaryPresenter resolves to PrescriptionCompletionPresenter.
     */
    AbstractSummaryPresenter provideSummaryAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionCompletionPresenter(userSessionApiService, cacheManager);
    }

    /**
     * LatestItemsPresenter is bound to its own class. provideAllergiesStore builds the same class
     * typed as AllergiesPresenter, and each call yields its own instance.
     */
    LatestItemsPresenter provideLatestItemsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LatestItemsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * PaymentPresenter from app.payment4 is constructed as its own type.
     */
    PaymentPresenter providePaymentAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PaymentPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ReportPresenter resolves to ReportListPresenter.
     */
    ReportPresenter provideReportAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ReportListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * SlotPresenter resolves to DashboardPresenter, fed from the use-case wrapper and the patient
     * data store rather than the session service.
     */
    SlotPresenter provideSlotStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new DashboardPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * AllergiesPresenter callers receive a LatestItemsPresenter, the same class
     * provideLatestItemsAccess returns under its own type.
     */
    AllergiesPresenter provideAllergiesStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LatestItemsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * SymptomPresenter resolves to ServicesPresenter.
     */
    SymptomPresenter provideSymptomAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ServicesPresenter(userSessionApiService, cacheManager);
    }

    /**
     * SignUpContract is implemented by SignUpContractImpl, which takes the authorization service
     * before the session service and cache.
     */
    SignUpContract provideSignUpAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new SignUpContractImpl(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * SearchPresenter resolves to PatientSearchPresenter.
     */
    SearchPresenter providePatientSearchAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PatientSearchPresenter(userSessionApiService, cacheManager);
    }

    /**
     * RefreshPresenter again, here as LocalRefreshPresenter over the use-case wrapper and patient
     * data store.
     */
    RefreshPresenter provideLocalRefreshStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new LocalRefreshPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * SummaryPresenter resolves to SummaryListPresenter.
     */
    SummaryPresenter provideSummaryListAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new SummaryListPresenter(userSessionApiService, cacheManager);
    }

    PatientHeaderPresenter providePatientHeaderAccess(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
        return new PatientHeaderPresenter(userSessionApiService, cacheManager);
    }

    /**
     * OnlineConsultationPresenter resolves to LoginLinkPresenter, built with the authorization
     * service, session service and cache in that order.
     */
    OnlineConsultationPresenter provideOnlineConsultationAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LoginLinkPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * LinkedAccountPresenter resolves to LinkedAccountPresenterImpl with the same three inputs in
     * the same order.
     */
    LinkedAccountPresenter provideLinkedAccountAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LinkedAccountPresenterImpl(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * SelectedPatientPresenter resolves to SelectedPatientPresenterImpl, built from the use-case
     * wrapper and patient data store.
     */
    SelectedPatientPresenter provideSelectedPatientStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new SelectedPatientPresenterImpl(useCasesWrapper, patientDataStore);
    }

    /**
     * DialogPresenterBase resolves to LoginPresenter. This is the only provider here that takes
     * the preferences store, and the key-store provider goes last.
     */
    DialogPresenterBase provideLoginStore(UseCasesWrapper useCasesWrapper, PreferencesStore preferencesStore, KeyStoreKeyProvider keyStoreKeyProvider) {
        return new LoginPresenter(useCasesWrapper, preferencesStore, keyStoreKeyProvider);
    }

    /**
     * ValueLookupPresenter resolves to LookupPresenter.
     */
    ValueLookupPresenter provideValueLookupAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LookupPresenter(userSessionApiService, cacheManager);
    }

    /**
     * VideoCallPresenter resolves to AccountMenuPresenter.
     */
    VideoCallPresenter provideVideoCallAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AccountMenuPresenter(userSessionApiService, cacheManager);
    }

    /**
     * RefreshPresenter as RemoteRefreshPresenter, over the session service and cache.
     */
    RefreshPresenter provideRemoteRefreshAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new RemoteRefreshPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ClinicalProxyPresenter resolves to AddressPresenter. This is the only provider here that
     * takes the session store.
     */
    ClinicalProxyPresenter provideClinicalProxyStore(UseCasesWrapper useCasesWrapper, SessionStore sessionStore) {
        return new AddressPresenter(useCasesWrapper, sessionStore);
    }

    /**
     * DateRangePresenter resolves to FormFieldsPresenter over the use-case wrapper and patient
     * data store.
     */
    DateRangePresenter provideDateRangeStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new FormFieldsPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * AppointmentConfirmPresenter resolves to NewPasswordPresenter, with the authorization service
     * first.
     */
    AppointmentConfirmPresenter provideAppointmentConfirmAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new NewPasswordPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * ItemSelectionPresenter resolves to FormMessagePresenter.
     */
    ItemSelectionPresenter provideItemSelectionAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new FormMessagePresenter(userSessionApiService, cacheManager);
    }

    /**
     * FileSelectPresenter resolves to LocalFileSelectPresenter over the use-case wrapper and
     * patient data store.
     */
    FileSelectPresenter provideFileSelectStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new LocalFileSelectPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * MessagePresenter resolves to ResourcesPresenter.
     */
    MessagePresenter provideMessageAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ResourcesPresenter(userSessionApiService, cacheManager);
    }

    /**
     * This is the only provider with no parameters. ServiceModule_ProvideDefaultsFactory calls it,
     * and DefaultNestedPresenter is built with its no-argument constructor.
     */
    NestedPresenter provideDefaultStore() {
        return new DefaultNestedPresenter();
    }

    /**
     * ServiceModule_ProvideScheduleFactory calls this; ProfilePresenter callers get a ProfileData
     * built from the use-case wrapper and patient data store.
     */
    ProfilePresenter provideSyncStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new ProfileData(useCasesWrapper, patientDataStore);
    }

    /**
     * ServiceModule_ProvideBookingFactory calls this. MedicalHistoryPresenter is served by
     * TopicsPresenter, the same class provideTopicsAccess returns as itself.
     */
    MedicalHistoryPresenter provideDataStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new TopicsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ServiceModule_ProvideAuthFactory calls this. ContactCardPresenter resolves to
     * AccountDetailsPresenter, given all four inputs in parameter order.
     */
    ContactCardPresenter provideAuthorizedAccountStore(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStorage) {
        return new AccountDetailsPresenter(authorizationApiService, userSessionApiService, cacheManager, keyStorage);
    }

    /**
     * Second UploadPresenter provider, reached by ServiceModule_ProvideProfileFactory. It builds
     * AccountPresenter rather than the FileListPresenter of provideProfileLoader.
     */
    UploadPresenter provideRecordAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AccountPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ServiceModule_ProvideTokenFactory calls this; ProgressPresenter resolves to
     * FormSectionsPresenter.
     */
    ProgressPresenter provideTokenStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new FormSectionsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * AppointmentSummaryPresenter resolves to ServiceBackedPresenter, with the authorization
     * service first.
     */
    AppointmentSummaryPresenter provideAppointmentSummary(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ServiceBackedPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * ConfirmPresenter resolves to LocalConfirmPresenter over the use-case wrapper and patient
     * data store.
     */
    ConfirmPresenter provideConfirmStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new LocalConfirmPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * PaymentMethodsPresenter resolves to TriageFormPresenter.
     */
    PaymentMethodsPresenter providePaymentMethodsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new TriageFormPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ConsentPresenter resolves to SettingsMenuPresenter, built from the use-case wrapper alone.
     */
    ConsentPresenter provideConsentStore(UseCasesWrapper useCasesWrapper) {
        return new SettingsMenuPresenter(useCasesWrapper);
    }

    /**
     * PaymentCardPresenter is constructed as its own type over the session service and cache.
     */
    PaymentCardPresenter providePaymentCardAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PaymentCardPresenter(userSessionApiService, cacheManager);
    }

    /**
     * CardPresenter resolves to EditContactDetailsPresenter, with the authorization service first.
     */
    CardPresenter provideCardAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new EditContactDetailsPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * BookingPresenter resolves to MoreOptionsPresenter from the morepresenter package.
     */
    BookingPresenter provideBookingAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new MoreOptionsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * PaymentSourcePresenter is constructed as its own type over the session service and cache.
     */
    PaymentSourcePresenter providePaymentSourceAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PaymentSourcePresenter(userSessionApiService, cacheManager);
    }

    /**
     * FluJabPresenter resolves to FluJabPresenterImpl.
     */
    FluJabPresenter provideFluJabAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new FluJabPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * AppointmentListPresenter here is the app.presenter5 type; its implementation is
     * AppointmentListPresenterImpl from app.presenter7.
     */
    AppointmentListPresenter provideAppointmentListAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AppointmentListPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * PrescriptionsPresenter resolves to PrescriptionsPresenterImpl.
     */
    PrescriptionsPresenter providePrescriptionsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionsPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * CareProviderPresenter resolves to CareProviderListPresenter2.
     */
    CareProviderPresenter provideCareProviderAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new CareProviderListPresenter2(userSessionApiService, cacheManager);
    }

    /**
     * DetailPresenter resolves to DetailPresenterImpl.
     */
    DetailPresenter provideDetailAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new DetailPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * DocumentListPresenter resolves to AppointmentPresenter from app.interactor.
     */
    DocumentListPresenter provideDocumentListAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AppointmentPresenter(userSessionApiService, cacheManager);
    }

    /**
     * PersonalDetailsPresenter resolves to PersonalDetailsPresenterImpl.
     */
    PersonalDetailsPresenter providePersonalDetailsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PersonalDetailsPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * Fourth RefreshPresenter provider: StoredRefreshPresenter over the use-case wrapper and
     * patient data store.
     */
    RefreshPresenter provideStoredRefreshStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new StoredRefreshPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * ContactValidationPresenter resolves to ContactValidationPresenterImpl.
     */
    ContactValidationPresenter provideContactValidationAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ContactValidationPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * AppointmentDetailPresenter resolves to ReservationCountdownPresenter.
     */
    AppointmentDetailPresenter provideAppointmentDetailAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // provideReservationAccess builds this same class for DetailPresenterBase, so the two
        // types never share an instance.
        return new ReservationCountdownPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ReferralsPresenter resolves to ReferralsPresenterImpl. This is the only provider here that
     * takes the record section store.
     */
    ReferralsPresenter provideReferralsStore(UseCasesWrapper useCasesWrapper, RecordSectionStore recordSectionStore) {
        return new ReferralsPresenterImpl(useCasesWrapper, recordSectionStore);
    }

    /**
     * ItemListPresenter resolves to DataListPresenter.
     */
    ItemListPresenter provideItemListAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new DataListPresenter(userSessionApiService, cacheManager);
    }

    /**
     * One of two LinkedPatientDetailsPresenter providers. This one builds PatientSwitchPresenter,
     * while provideLinkedPatientDetailsAccess builds LinkedPatientDetailsPresenterImpl.
     */
    LinkedPatientDetailsPresenter providePatientSwitchAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PatientSwitchPresenter(userSessionApiService, cacheManager);
    }

    AppointmentFilterPresenter provideAppointmentFilterAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // Qualified because the simple name AppointmentFilterPresenter is imported from
        // app.presenters as the return type; this line builds the app.appointment.presenter class.
        return new app.appointment.presenter.AppointmentFilterPresenter(userSessionApiService, cacheManager);
    }

    /**
     * Second LinkedPatientDetailsPresenter provider, returning LinkedPatientDetailsPresenterImpl.
     */
    LinkedPatientDetailsPresenter provideLinkedPatientDetailsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LinkedPatientDetailsPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * CancelReasonPresenter resolves to DetailsPresenter.
     */
    CancelReasonPresenter provideCancelReasonAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new DetailsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ScheduleContract resolves to ScheduleContractImpl.
     */
    ScheduleContract provideScheduleAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ScheduleContractImpl(userSessionApiService, cacheManager);
    }

    /**
     * SelectTimePresenter resolves to AppointmentTimeStepPresenter.
     */
    SelectTimePresenter provideSelectTimeAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AppointmentTimeStepPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ClinicalUpdatesPresenter is constructed as its own type.
     */
    ClinicalUpdatesPresenter provideClinicalUpdatesAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ClinicalUpdatesPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ErrorPresenterBase resolves to ErrorHandlingPresenter.
     */
    ErrorPresenterBase provideErrorHandlingAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ErrorHandlingPresenter(userSessionApiService, cacheManager);
    }

    DateSelectionPresenter provideDateSelectionAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // Qualified because DailyAppointmentsPresenter is imported from app.appointment.presenter
        // for provideSessionAccess; this is the app.presenter3 class.
        return new app.presenter3.DailyAppointmentsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * DetailPresenterBase gets a ReservationCountdownPresenter, the same class
     * provideAppointmentDetailAccess returns for AppointmentDetailPresenter.
     */
    DetailPresenterBase provideReservationAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ReservationCountdownPresenter(userSessionApiService, cacheManager);
    }

    /**
     * LocationPresenter resolves to LocationPresenterImpl.
     */
    LocationPresenter provideLocationAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LocationPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * SectionPresenter resolves to SectionPresenterImpl.
     */
    SectionPresenter provideSectionAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new SectionPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * ProviderPresenter resolves to AvailableSlotsPresenter.
     */
    ProviderPresenter provideProviderStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AvailableSlotsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * NotificationSettings resolves to AppointmentBookingPresenter.
     */
    NotificationSettings provideNotificationSettings(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new AppointmentBookingPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ServicePresenter resolves to LoadSummaryPresenter from the morepresenter package.
     */
    ServicePresenter provideServiceAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new LoadSummaryPresenter(userSessionApiService, cacheManager);
    }

    AccountSettings provideAccountSettingsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        // Qualified because PhoneNumberPresenter is imported from appointment.mvp for
        // providePhoneNumberAccess; AccountSettings gets the app.appointment.presenter class.
        return new app.appointment.presenter.PhoneNumberPresenter(userSessionApiService, cacheManager);
    }

    /**
     * ProviderListPresenter resolves to AlvoNiaPresenter through its one-argument constructor;
     * providePharmacyAccess uses a three-argument constructor of the same class.
     */
    ProviderListPresenter provideProviderListAccess(UseCasesWrapper useCasesWrapper) {
        return new AlvoNiaPresenter(useCasesWrapper);
    }

    /**
     * ServiceSearchPresenter resolves to CareProviderDetailsPresenter.
     */
    ServiceSearchPresenter provideServiceSearchStore(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new CareProviderDetailsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * This is the only generic return type here: a ListPresenter over a ListView of
     * NotificationMessage, served by PrescriptionPharmacySearchPresenter.
     */
    ListPresenter<ListView<NotificationMessage>> provideLookupAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionPharmacySearchPresenter(userSessionApiService, cacheManager);
    }

    /**
     * AvailabilityPresenter resolves to AvailabilityPresenterImpl. This is the only provider here
     * that takes the booking state store.
     */
    AvailabilityPresenter provideAvailabilityStore(UseCasesWrapper useCasesWrapper, BookingStateStore bookingStateStore) {
        return new AvailabilityPresenterImpl(useCasesWrapper, bookingStateStore);
    }

    /**
     * AccessRequestPresenterImpl takes the session service before the authorization service,
     * unlike most constructors here, which take the authorization service first.
     */
    AccessRequestPresenter provideAccessRequestAccess(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        return new AccessRequestPresenterImpl(userSessionApiService, authorizationApiService, cacheManager);
    }

    /**
     * ClinicianPresenter resolves to ClinicianPresenterImpl.
     */
    ClinicianPresenter provideClinicianAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ClinicianPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * MedicalRecordPresenter here is the appointment.mvp type, implemented by
     * MedicalRecordPresenterImpl from presenters.impl.
     */
    MedicalRecordPresenter provideMedicalRecordAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new MedicalRecordPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * SessionTypePresenter resolves to SessionTypePresenterImpl.
     */
    SessionTypePresenter provideSessionTypeAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new SessionTypePresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * AbstractPrescriptionPresenter resolves to PrescriptionMedicationsPresenter, with the
     * authorization service first.
     */
    AbstractPrescriptionPresenter providePrescriptionAccess(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionMedicationsPresenter(authorizationApiService, userSessionApiService, cacheManager);
    }

    /**
     * BookingReasonPresenter resolves to BookingReasonPresenterImpl.
     */
    BookingReasonPresenter provideBookingReasonAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new BookingReasonPresenterImpl(userSessionApiService, cacheManager);
    }

    /**
     * Second AbstractDetailsPresenter provider, returning PrescriptionDispensingPresenter.
     */
    AbstractDetailsPresenter provideDispensingDetailsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new PrescriptionDispensingPresenter(userSessionApiService, cacheManager);
    }

    /**
     * TopicsPresenter is bound to its own class; provideDataStore returns the same class typed as
     * MedicalHistoryPresenter.
     */
    TopicsPresenter provideTopicsAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new TopicsPresenter(userSessionApiService, cacheManager);
    }

    /**
     * BaseMedicationPresenter resolves to MedicationSelectionPresenter over the use-case wrapper
     * and patient data store.
     */
    BaseMedicationPresenter provideMedicationStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new MedicationSelectionPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * AlvoNiaPresenter gets the key provider but no authorization service.
     */
    PharmacyPresenter providePharmacyAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager, KeyStoreKeyProvider keyStoreKeyProvider) {
        // Arguments go in session service, cache, key provider order, matching this method's
        // parameter list.
        return new AlvoNiaPresenter(userSessionApiService, cacheManager, keyStoreKeyProvider);
    }

    /**
     * ImmunisationsPresenter from app.presenter7 is constructed as its own type over the use-case
     * wrapper and patient data store.
     */
    ImmunisationsPresenter provideImmunisationsStore(UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
        return new ImmunisationsPresenter(useCasesWrapper, patientDataStore);
    }

    /**
     * AuthorizationModel resolves to AuthorizationModelImpl. This is the only provider that takes
     * the authorization service without the session service.
     */
    AuthorizationModel provideAuthorizationModel(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        return new AuthorizationModelImpl(authorizationApiService, cacheManager);
    }

    /**
     * ScreenPresenter resolves to ConfirmPrescriptionRequestPresenter.
     */
    ScreenPresenter provideScreenAccess(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        return new ConfirmPrescriptionRequestPresenter(userSessionApiService, cacheManager);
    }
}
