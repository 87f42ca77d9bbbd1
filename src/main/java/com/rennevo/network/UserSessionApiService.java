/*
 * Declares the HTTP endpoints that Retrofit implements for medical records, appointments and
 * payments, prescribing, account and consent, record sharing, messages, content hubs, medication
 * reminders and clinical studies. Each method's annotations give the verb, path, path segments,
 * query parameters and JSON body. Its return type picks the RxJava 3 shape: Completable when only
 * success or failure matters, Observable for a response, and Single for two prescribing calls. The
 * interface holds no state and no method calls another, so any order between calls is up to the
 * callers. With the RxJava 3 adapter nothing is sent until subscription, and each subscription
 * sends its own request.
 */
package com.rennevo.network;

import com.rennevo.network.models.prescriptions.PharmacyDetailsResponse;
import com.rennevo.network.models.prescriptions.PharmacyQuery;
import com.rennevo.network.models.prescriptions.PharmacySearchResponse;
import com.rennevo.network.models.prescriptions.PharmacySettings;
import com.rennevo.network.models.prescriptions.PrescriptionRepeats;
import com.rennevo.network.models.prescriptions.PrescriptionRequestsResponse;
import com.rennevo.network.models.prescriptions.SearchPharmacyRequest;

import app.api.model.BookAppointmentResponse;
import app.api.model.CategoriesResponse;
import app.api.model.HeldAppointment;
import app.api.model.ServiceDescription;
import app.api.model.SlotInfoWrapperResponse;
import app.api.model.SlotsResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import app.request.AppointmentCancelRequest;
import app.request.BookingLimitRequest;
import app.request.CardRequest;
import app.request.CareProviderSearchRequest;
import app.request.ContactCardRequest;
import app.request.ContentPromptRequest;
import app.request.ContentSelectionRequest;
import app.request.DefaultCardRequest;
import app.request.EmailRequest;
import app.request.FormatSelectionRequest;
import app.request.LoginMethodRequest;
import app.request.PasswordChangeRequest;
import app.request.PasswordRequest;
import app.request.PaymentRequest;
import app.request.PharmacyRequest;
import app.request.QuestionnaireSubmissionRequest;
import app.request.ServiceFiltersRequest;
import app.request.SlotBookingRequest;
import app.request.SlotInfoRequest;
import app.request.TagSearchRequest;
import app.request.TelephoneUpdateRequest;
import app.request.TokenRequest;
import app.request.TopicSubscriptionRequest;
import app.request.UpdateContactDetailsRequest;
import app.request.UpdateContentPreferenceRequest;

import app.profile.ContactUpdate;
import app.profile.KeyCodePair;
import app.profile.MaskedContactToken;
import app.profile.PasswordChange;
import app.profile.PharmacyAlertState;
import app.profile.SessionInfo;
import app.profile.SignInResponse;
import app.profile.UserProfile;
import app.profile.UserTrackingResponseWrapper;

import okhttp3.ResponseBody;

import app.consent.model.AccountDates;
import app.consent.model.AccountRequest;
import app.consent.model.AccountSettings;
import app.consent.model.ConsentPreferences;
import app.consent.model.MarketingPreferences;
import app.consent.model.RegistrationRequest;
import app.consent.model.UserPermissions;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import app.dto.ApiResponse;
import app.dto.AppointmentProperties;
import app.dto.AppointmentSlot;
import app.dto.BookedAppointment;
import app.dto.BookedAppointmentsResponse;

import clinicalstudy.ClinicalStudies;
import clinicalstudy.ClinicalStudiesLandingPage;
import clinicalstudy.ClinicalStudyDetails;

import healthrecord.Allergies;
import healthrecord.Consultations;
import healthrecord.MedicalRecordExportResponse;
import healthrecord.GpWelteTorHistory;
import healthrecord.BelvelixRecord;
import healthrecord.MedicalRecordDocument;
import healthrecord.MedicalRecordDocuments;
import healthrecord.ProblemsSection;
import healthrecord.ExportRecord;
import healthrecord.ContentIndex;
import healthrecord.MedicalRecordSummary;
import healthrecord.Medications;
import healthrecord.ShareMedicalRecordOptions;
import healthrecord.ShareMedicalRecordResponse;
import healthrecord.SharedRecordDetail;
import healthrecord.SharedRecordHistory;
import healthrecord.TestResults;
import healthrecord.Vaccinations;

import app.flujab.FluJabEvaluation;

import app.article.model.HubContent;
import app.article.model.HubResponse;
import app.article.model.TopicCategory;
import app.article.model.TopicCategoryView;

import app.medication.schedule.MedicationReminderRequest;
import app.medication.schedule.MedicationReminderWrapper;
import app.medication.schedule.MedicationsResponse;
import app.medication.schedule.MedsScheduleReminderResponse;
import app.medication.schedule.ReminderUpdateRequest;
import app.medication.schedule.ReminderWrapper;
import app.medication.schedule.RemindersResponse;

import app.model8.CategoryList;
import app.model8.ViewGroupModel;

import app.messages.Message2;
import app.messages.MessageIdRequest;
import app.messages.MessageListResponse;
import app.messages.MessageRequest;
import app.messages.RecipientsResponse;

import alerts.model.AlertSettings;
import alerts.model.AlertsResponse;

import app.onboarding.model.OnboardingConfig;
import app.onboarding.model.OnboardingStatus;

import app.payments.model.PaymentResponse;
import app.payments.model.PaymentSummary;
import app.payments.model.PaymentThreeDSecureResponse;

import app.common.time.Practice;

import app.users.UserInfo;

import app.cards.CardResponse;

import app.registration.AccountLinkRequest;
import app.registration.ContactDetails;
import app.registration.LetterUserPair;
import app.registration.ProviderDetails;
import app.registration.RegistrationForm;
import app.registration.UserAccount;

import app.research2.ResearchConfig;

import app.forms.model.FormCategory;
import app.forms.model.FormDocument;
import app.forms.model.FormSummary;
import app.forms.model.ResourceLink;

import app.jaltavan.NhsConsentPromptRequestWrapper;
import app.jaltavan.NhsLoginPromptRequestWrapper;

import app.consent2.MedicationAssistanceTrackingRequest;

public interface UserSessionApiService {


    /**
     * Paths without a leading slash, like this one, resolve under the base URL's path.
     */
    @GET("api/MedicalRecord/summary")
    Observable<MedicalRecordSummary> getMedicalRecordSummary();

    @GET("api/MedicalRecord/settings")
    Observable<ContentIndex> getMedicalRecordOptions();

    /**
     * Retrofit leaves out a query parameter whose value is null. For example, from "2020-01-01"
     * with a null to sends only ?from=2020-01-01, so either bound can be left open.
     */
    @GET("api/MedicalRecord/consultations")
    Observable<Consultations> getConsultations(@Query("from") String from, @Query("to") String to);

    @GET("api/MedicalRecord/immunizations")
    Observable<BelvelixRecord> getImmunizations(@Query("from") String from, @Query("to") String to);

    @GET("api/MedicalRecord/problems")
    Observable<ProblemsSection> getMedicalProblems();

    @GET("api/MedicalRecord/vaccinations")
    Observable<Vaccinations> getVaccinations();

    @GET("api/MedicalRecord/medications")
    Observable<Medications> getMedications();

    @GET("api/MedicalRecord/allergies")
    Observable<Allergies> getAllergies(@Query("from") String from, @Query("to") String to);

    /**
     * The Java parameter names differ from the query keys: order is sent as id and filter as
     * graph. isSummary is a primitive, so it is always sent, as the text true or false.
     */
    @GET("api/MedicalRecord/tests")
    Observable<TestResults> getTestResults(
            @Query("from") String queryFromDate,
            @Query("to") String toDate,
            @Query("id") String order,
            @Query("graph") String filter,
            @Query("isSummary") boolean isSummary
    );

    /**
     * GET and POST share this path. The GET takes no input and returns an ExportRecord. The POST
     * sends the chosen format and returns a different response type.
     */
    @GET("api/MedicalRecord/export")
    Observable<ExportRecord> getMedicalRecordExport();

    @POST("api/MedicalRecord/export")
    Observable<MedicalRecordExportResponse> postMedicalRecordExport(@Body FormatSelectionRequest formatSelectionRequest);

    @GET("api/MedicalRecord/documents/{id}")
    Observable<MedicalRecordDocument> getDocument(@Path(value = "id") String documentId);

    @GET("api/MedicalRecord/documents")
    Observable<MedicalRecordDocuments> getDocuments(
            @Query("from") String queryFromDate,
            @Query("to") String toDate
    );

    /**
     * All three filters are optional query parameters, and null ones are dropped from the URL.
     */
    @GET("api/HealthKitPatient")
    Observable<ViewGroupModel> getHealthRecords(
            @Query("categoryCode") String categoryCode,
            @Query("from") String from,
            @Query("to") String to
    );

    @GET("api/HealthKitPatient/categories")
    Observable<CategoryList> getHeathRecordCategories();

    /**
     * The 3 in the path is a literal segment. getWelleNia(true) requests
     * api/DynamicCards/3?includeall=true.
     */
    @GET("api/DynamicCards/3")
    Observable<CardResponse> getWelleNia(@Query("includeall") boolean includeAll);

    /**
     * Returns the same CardResponse type as getWelleNia, so callers can handle cards from either
     * endpoint the same way.
     */
    @POST("api/WelleNia/GetWelleNia")
    Observable<CardResponse> getDynamicPromoCard(
            @Body TagSearchRequest tagList
    );

    /**
     * A path that starts with a slash is resolved from the host root, so any path segment in the
     * base URL is dropped. The unslashed paths in this interface keep that segment.
     */
    @GET("/api/Read/TopicCategories")
    Observable<List<UserInfo>> getTopicCategories();

    /**
     * Same path as the GET above. The POST sends the preference body and completes with no payload
     * on a 2xx response.
     */
    @POST("/api/Read/TopicCategories")
    Completable updateContentPreferences(
            @Body UpdateContentPreferenceRequest updateContentPreferenceRequest
    );

    @GET("/api/v2/Read/foryou")
    Observable<HubContent> getForYouFeeds();

    /**
     * A null filteredLocationId or appointmentTypeId is left out of the query.
     */
    @GET("api/Appointment/available")
    Observable<List<AppointmentSlot>> getAvailableAppointments(
            @Query("filteredLocationId") String filteredLocationId,
            @Query("appointmentTypeId") String appointmentTypeId
    );

    /**
     * There are two overloads named bookAppointment, and the compiler picks one by argument type.
     * This one does a PUT on the appointment id. The other does a POST to the v2 RenriZa book
     * path.
     */
    @PUT("api/Appointment/{id}")
    Observable<ApiResponse> bookAppointment(
            @Path("id") String appointmentId,
            @Body TelephoneUpdateRequest telephoneUpdateRequest
    );

    /**
     * The DELETE carries its inputs as query parameters, not a body. A null reason or refundValue
     * is simply omitted.
     */
    @DELETE("api/Appointment/{id}")
    Completable cancelAppointment(
            @Path("id") String appointmentId,
            @Query("reason") String reason,
            @Query("refundValue") String amountToBeRefunded
    );

    /**
     * Uses the v3 path like getBookedAppointments below, so the single and list forms come from
     * the same API version.
     */
    @GET("api/v3/Appointment/{id}")
    Observable<BookedAppointment> getBookedAppointment(@Path("id") String id);

    @GET("api/Appointment/properties/hierarchy")
    Observable<AppointmentProperties> getAppointmentProperties();

    /**
     * Leading slash: resolved from the host root, unlike the relative Appointment paths above.
     */
    @DELETE("/api/RenriZa/appointments/release/{appointmentId}")
    Completable releaseAppointment(
            @Path("appointmentId") String appointmentId
    );

    @GET("/api/Appointment/refund/{id}")
    Observable<PaymentSummary> getRefundDetail(@Path(value = "id") String id);

    @GET("api/v3/Appointment")
    Observable<BookedAppointmentsResponse> getBookedAppointments();

    /**
     * The body type is Object, so callers get whatever the installed converter produces for an
     * untyped value and must inspect it themselves.
     */
    @GET("api/RecentlyBookedAppointment")
    Observable<Object> getRecentlyBookedAppointment();

    @POST("/api/v2/PatientCare/appointments/book")
    Observable<BookAppointmentResponse> bookAppointment(
            @Body AppointmentCancelRequest appointmentCancelRequest
    );

    /**
     * Despite the get prefix, this is a POST whose SlotBookingRequest body names what to hold. The
     * response is decoded as HeldAppointment.
     */
    @POST("/api/RenriZa/appointments/hold")
    Observable<HeldAppointment> getHoldAppointments(@Body SlotBookingRequest slotBookingRequest);

    /**
     * The response type carries a 3-D Secure result, so callers handle the outcome from this body
     * and not only from success or failure.
     */
    @POST("api/RenriZa/appointments/pay")
    Observable<PaymentThreeDSecureResponse> pay(@Body PaymentRequest paymentRequest);

    /**
     * A PUT that returns a decoded body, unlike most PUTs here, which return Completable.
     */
    @PUT("api/V2/Cds/Evaluate")
    Observable<FluJabEvaluation> evaluateFluJabDetails(@Body QuestionnaireSubmissionRequest questionnaireSubmissionRequest);

    /**
     * An int path value is written with String.valueOf, so formId 42 gives
     * api/triage/topics/forms/42/submitnotification.
     */
    @POST("api/triage/topics/forms/{formId}/submitnotification")
    Completable updateEmailTriageNotification(@Path(value = "formId") int formId, @Body TopicSubscriptionRequest topicSubscription);

    @GET("/api/triage/topics")
    Observable<List<FormCategory>> getTriageTopics();

    /**
     * topicId is a primitive int and cannot be null, so the path always gets a number.
     */
    @GET("/api/triage/topics/{topicId}/resources")
    Observable<List<ResourceLink>> getTriageResources(@Path(value = "topicId") int topicId);

    /**
     * Both path values are ints, so topicId 5 and formResourceId 9 give
     * /api/v2/triage/topics/5/resource/9.
     */
    @GET("/api/v2/triage/topics/{topicId}/resource/{formResourceId}")
    Observable<FormSummary> getTriageFormResource(@Path(value = "topicId") int topicId, @Path(value = "formResourceId") int formResourceId);

    /**
     * The path needs both topicId and formId. The form itself goes in the body, and success is
     * only signalled by completion.
     */
    @POST("/api/triage/topics/{topicId}/resource/forms/{formId}/form-submission")
    Completable submitTriageForm(
            @Path(value = "topicId") int topicId,
            @Path(value = "formId") int formId,
            @Body FormDocument formDocument
    );

    /**
     * Both flags are primitives and are always sent as true or false.
     */
    @GET("api/RenriZa/servicecategories")
    Observable<CategoriesResponse> getRenriZaCategories(@Query("includeOnlineServices") boolean includeOnlineServices,
                                                     @Query("canShowHomeDelivery") boolean canShowHomeDelivery);

    @GET("/api/RenriZa/servicedescription/{serviceId}")
    Observable<ServiceDescription> getRenriZaServiceDescription(@Path(value = "serviceId") String serviceId);

    @POST("/api/RenriZa/slotinfo")
    Observable<SlotInfoWrapperResponse> getSlotInfo(
            @Body SlotInfoRequest slotInfoRequest
    );

    @DELETE("api/Account/pending")
    Completable cancelAccountDetailsChangeRequest();

    /**
     * The GET, POST, PUT and DELETE calls below share one path, and the verb chooses the action:
     * list, add, set default, or remove.
     */
    @GET("/api/Payment/source")
    Observable<List<PaymentResponse>> getPaymentSource();

    @POST("/api/Payment/source")
    Completable addPaymentSource(
            @Body TokenRequest received
    );

    @PUT("/api/Payment/source")
    Completable updateDefaultPayment(
            @Body DefaultCardRequest defaultCard
    );

    @HTTP(method = "DELETE", path = "/api/Payment/source", hasBody = true)
    Completable deletePayment(
            @Body CardRequest card
    );

    @POST("/api/RenriZa/availableappointments")
    Observable<SlotsResponse> getAvailableAppointmentsForRenriZa(
            @Body BookingLimitRequest bookingLimitRequest
    );

    /**
     * Two response types share the simple name ServiceSearchResponse, so both are written fully
     * qualified here and in the next method.
     */
    @POST("/api/v2/PatientCare/careproviders")
    Observable<app.api.model.ServiceSearchResponse> getServiceCareProviders(@Body CareProviderSearchRequest request);

    @POST("api/RenriZa/services/search")
    Observable<app.dto.ServiceSearchResponse> searchServiceCatalogue(
            @Body ServiceFiltersRequest
                    serviceFilterRequest
    );

    @GET("/api/prescribing/pharmacyprofile/{careProviderId}")
    Observable<PharmacyDetailsResponse> getPharmacyProfile(@Path(value = "careProviderId") String careProviderId);

    /**
     * This returns Single, unlike the neighbouring prescribing calls that return Observable. Changing it to
     * match would change how every caller consumes the result.
     */
    @POST("api/v2/Prescribing/pharmacy")
    Single<PharmacySearchResponse> findPharmacies(@Body SearchPharmacyRequest request);

    /**
     * POST and the DELETE below share the nomination path. The DELETE names its target by nacsCode
     * in the path.
     */
    @POST("api/Prescribing/nomination")
    Completable nominatePharmacy(@Body PharmacyQuery pharmacyQuery);

    @GET("/api/v3/Prescribing/requests")
    Observable<PrescriptionRequestsResponse> getPrescriptionsRequests();

    @GET("/api/Prescribing/prescriptions/all")
    Observable<MedicationsResponse> getAllMedication();

    /**
     * This returns Single like findPharmacies. Keep it in step with its callers if the return type is
     * changed.
     */
    @GET("api/Prescribing/nomination")
    Single<PharmacySettings> getNominatedPharmacy();

    @DELETE("api/Prescribing/nomination/{nacsCode}")
    Completable deletePharmacy(@Path("nacsCode") String nacsCode);

    @POST("api/Prescribing/request")
    Completable confirmPrescriptionRequest(@Body PharmacyRequest pharmacyRequest);

    /**
     * Both inputs go in the query string. A null comment is dropped and only requestId is sent.
     */
    @DELETE("api/Prescribing/request")
    Completable deletePrescriptionRequest(@Query(value = "requestId") String requestId, @Query("comment") String comment);

    @GET("api/Prescribing/prescriptions")
    Observable<PrescriptionRepeats> getPrescriptions();

    @GET("api/Account/patients")
    Observable<SessionInfo> getPatients();

    @GET("api/Account/contact")
    Observable<ContactDetails> getContactData();

    @POST("api/v2/Account/contact")
    Completable updateContactData(@Body PasswordChange passwordChange);

    @PUT("api/Account/contactcard")
    Completable updateContactCard(@Body ContactCardRequest contactCardRequest);

    @GET("api/Account")
    Observable<UserProfile> getAccount();

    @GET("api/Account/User")
    Observable<UserProfile> getUser();

    @GET("api/Practice/current")
    Observable<Practice> getCurrentPractice();

    @POST("api/Authorization/signout")
    Completable signOut();

    @POST("api/Account/link")
    Completable linkProxy(@Body AccountRequest accountRequest);

    @PUT("api/Account")
    Completable updateAccount(
            @Body ContactUpdate contactUpdate
    );

    @PUT("api/Register/subscribe")
    Completable subscribeToEmail(
            @Body ProviderDetails providerDetails
    );

    /**
     * Completes on a 2xx response and signals an error otherwise. The Completable gives no
     * response data.
     */
    @POST("api/Register/letter/validate")
    Completable pinValidation(
            @Body AccountLinkRequest accountLinkRequest
    );

    @POST("api/v3/Register/letter")
    Observable<UserAccount> registerUser(@Body LetterUserPair letterUserPair);

    @POST("api/Register/onlineV2")
    Observable<UserAccount> registerOSUV2(@Body RegistrationForm registrationForm);

    @POST("api/Account/migrate")
    Completable migrateAccount(@Body RegistrationRequest registrationRequest);

    @PUT("api/User/password")
    Completable changePassword(
            @Body PasswordChangeRequest passwordChangeRequest
    );

    @HTTP(method = "DELETE", path = "api/Account/deleteAccount", hasBody = true)
    Completable deleteAccount(@Body PasswordRequest passwordRequest);

    @GET("api/Account/services")
    Observable<UserPermissions> getAccountServices();

    /**
     * onlySummary is a primitive, so the query always has true or false.
     */
    @GET("/api/Account/gpsharedhistory")
    Observable<GpWelteTorHistory> getGpWelteTorHistory(@Query("onlySummary") boolean onlySummary);

    @GET("api/Account/usage")
    Observable<AccountDates> getAccountUsage();

    @GET("api/MedicalRecordShare/summary") // Returns all selectable record options.
    Observable<ShareMedicalRecordOptions> getShareMedicalRecordOptions();

    @POST("api/MedicalRecordShare") // Selects Entries to be displayed in created share.
    Observable<ShareMedicalRecordResponse> shareMedicalRecord(@Body ContentSelectionRequest contentSelectionRequest);

    /**
     * The share id goes in the path and accessCode in the query. A null accessCode is left out.
     */
    @GET("api/MedicalRecordShare/{id}")
    Observable<SharedRecordDetail> getSharedRecordHistory(@Path(value = "id") String id, @Query("accessCode") String accessCode);

    @GET("api/MedicalRecordShare") // Returns history of all shared records.
    Observable<List<SharedRecordHistory>> getWelteTorHistory();

    @DELETE("api/MedicalRecordShare/{id}") // Stops access to a specific share.
    Completable stopShare(@Path(value = "id") String id);

    @DELETE("api/MedicalRecordShare") // Stops access to all shared records.
    Completable stopShareAll();

    @GET("api/v2/UserConsent") // returns the users consent status for the app.
    Observable<ConsentPreferences> getUserConsent();

    /**
     * The same ConsentPreferences type is sent and returned, so callers get the server's stored
     * state back in one call.
     */
    @POST("api/v2/UserConsent") // updates the users consent status for the app.
    Observable<ConsentPreferences> updateUserConsent(
            @Body ConsentPreferences consentPrefs
    );

    @POST("api/Account/marketingpreference")
    Completable updateMarketingPreference(@Body MarketingPreferences marketingPreferences);

    @GET("/api/Alert/types")
    Observable<AlertSettings> getFunctionalNotifications();

    @GET("api/Alert")
    Observable<AlertsResponse> getNotifications();

    @GET("api/Message/recipients")
    Observable<RecipientsResponse> getRecipients();

    @POST("api/Message")
    Completable sendMessage(@Body MessageRequest messageRequest);

    @GET("api/Message")
    Observable<MessageListResponse> getInboxMessages();

    @GET("api/Message/{id}")
    Observable<Message2> getMessageDetails(@Path(value = "id") String id);

    /**
     * Returns the same type as postMedicalRecordExport, so message and record exports can go
     * through the same handling.
     */
    @POST("api/Message/export")
    Observable<MedicalRecordExportResponse> postMessageExport(@Body MessageIdRequest messageIdRequest);

    @DELETE("api/Message/{id}")
    Completable deleteThread(@Path(value = "id") String id);

    @GET("api/v2/Account/settings")
    Observable<AccountSettings> getAccountSettings();

    @GET("api/Hub/{hubId}")
    Observable<HubResponse> getHubDetails(@Path(value = "hubId") String hubId);

    @GET("api/Hub/{hubid}/all")
    Observable<HubResponse> getHubAllDetails(@Path(value = "hubid") String hubId);

    /**
     * As in getWelleNia, the trailing 3 is a literal segment; only hubid varies.
     */
    @GET("api/Hub/welleNia/{hubid}/3")
    Observable<CardResponse> getHubWelleNia(@Path(value = "hubid") String hubId);

    @GET("api/practice/{orgId}")
    Observable<Practice> getOrgDetails(@Path(value = "orgId") String organizationCode);

    @GET("api/TwoFactorAuthorization/email")
    Observable<MaskedContactToken> sendUserEmailVerificationLink();

    @GET("api/TwoFactorAuthorization/mobile")
    Observable<MaskedContactToken> sendUserPhoneVerificationCode();

    /**
     * Posts a KeyCodePair to the confirm path and succeeds on a 2xx response with no body.
     */
    @POST("api/TwoFactorAuthorization/confirm")
    Completable verifyPhone(@Body KeyCodePair keyCodePair);

    @POST("api/Account/legacyuseremail")
    Completable updateLegacyUserEmail(@Body EmailRequest emailRequest);

    /**
     * A PUT with no body: the path alone names the update, and Retrofit sends an empty request
     * body.
     */
    @PUT("/api/Account/updatememwordskipcount")
    Completable updateMfaGraceInfo();

    @POST("api/authorization/postsignin")
    Observable<SignInResponse> postSignIn(@Body LoginMethodRequest loginMethodRequest);

    @GET
    Observable<Response<ResponseBody>> downloadExportFile(@Url String url);

    @POST("api/usersettings/nominationpharmacyalert")
    Completable updateNominationPharmacyAlertFlag(@Body PharmacyAlertState pharmacyAlertState);

    @POST("/api/Account/userDemographics")
    Completable updateContactDetails(@Body UpdateContactDetailsRequest updateContactDetailsRequest);

    @GET("/api/Onboarding/OnboardingFeatures")
    Observable<OnboardingConfig> getOnBoardingFeature();

    @POST("/api/Onboarding")
    Completable updateOnBoardingStatus(
            @Body OnboardingStatus onboardingStatus
    );

    /**
     * clientType is a path segment, so a value such as android gives /api/Read/banners/android.
     */
    @GET("/api/Read/banners/{clientType}")
    Observable<CardResponse> getReadBannersDetails(@Path(value = "clientType") String clientType);

    @GET("/api/Read/category/{topicCategoryID}")
    Observable<TopicCategoryView> getReadTopicCategoryDetails(@Path(value = "topicCategoryID") String topicCategoryID);

    @GET("/api/Read/hub/{topicHubId}")
    Observable<TopicCategoryView> getReadTopicHubDetails(@Path(value = "topicHubId") String topicHubId);

    /**
     * articleId goes in the path and type in the query. A null type sends only the path.
     */
    @GET("/api/Read/article/{articleId}")
    Observable<TopicCategory> getArticleView(
            @Path("articleId") String articleId,
            @Query("type") String type

    );

    @POST("/api/Reminder/medication")
    Completable setUpReminder(@Body MedicationReminderRequest request);

    /**
     * Several methods below POST to /api/User/tracking, each with its own body type. The body sent
     * is the only thing that tells the requests apart, and getUserTracking reads them back from
     * the same path.
     */
    @POST("/api/User/tracking")
    Completable updateNhsConsentUserTracking(@Body NhsConsentPromptRequestWrapper promptRequest);

    @POST("/api/User/tracking")
    Completable updateNhsLoginPromptUserTracking(@Body NhsLoginPromptRequestWrapper promptRequest);

    @GET("/api/User/tracking")
    Observable<UserTrackingResponseWrapper> getUserTracking();

    @POST("/api/User/tracking")
    Completable updateShowContentPreferencePrompt(@Body ContentPromptRequest promptRequest);

    @POST("/api/User/tracking")
    Completable updateMedicationAssistanceUserTracking(@Body MedicationAssistanceTrackingRequest trackingRequest);

    @POST("/api/User/tracking")
    Completable updateMedicationReminderManagerUserTracking(@Body MedicationReminderWrapper trackingRequest);

    @GET("/api/Reminder/medication/{reminderId}")
    Observable<ReminderWrapper> getReminder(@Path("reminderId") String reminderId);

    /**
     * GET, PUT and DELETE share the reminder path, with the verb choosing read, update or delete.
     * Only the PUT sends a body.
     */
    @PUT("/api/Reminder/medication/{reminderId}")
    Completable updateReminder(@Path("reminderId") String reminderId, @Body ReminderUpdateRequest request);

    @GET("/api/ClinicalStudies")
    Observable<ClinicalStudies> getClinicalStudies();

    @GET("/api/ClinicalStudies/{studyId}")
    Observable<ClinicalStudyDetails> getClinicalStudyDetails(@Path("studyId") String studyId);

    @DELETE("/api/Reminder/medication/{reminderId}")
    Completable deleteReminder(@Path("reminderId") String reminderId);

    @GET("/api/Reminder/medication")
    Observable<RemindersResponse> getReminderList();

    /**
     * A further tracking update on the shared path, here with a ResearchConfig body.
     */
    @POST("/api/User/tracking")
    Completable updateResearchManagerUserTracking(@Body ResearchConfig trackingData);

    @POST("/api/ClinicalStudies/{studyId}")
    Completable registerStudy(@Path(value = "studyId") String studyId);

    @GET("/api/ClinicalStudies/landingpage")
    Observable<ClinicalStudiesLandingPage> getClinicalStudiesLandingPage();

    /**
     * The reminder schedule has its own path, apart from the list at /api/Reminder/medication.
     */
    @GET("/api/Reminder/schedule")
    Observable<MedsScheduleReminderResponse> getRemindersSchedule();

    /**
     * Same path as registerStudy. Retrofit sends this DELETE with no body.
     */
    @DELETE("/api/ClinicalStudies/{studyId}")
    Completable revokeStudy(@Path(value = "studyId") String studyId);

}
