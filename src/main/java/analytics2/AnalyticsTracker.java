/*
 * Builds and sends usage analytics and handled-error reports through App Center. Static session
 * fields are filled by setUserSession, setIamGuid and setExcludeUserId, and are stamped onto every
 * enum-based event. trackEvent(category, name) and trackEventWithParams pass through buildEvent,
 * which adds the label, device, OS, app version and session values plus any caller parameters;
 * sendEvent then submits the result under the category's string as the event name. The
 * string-keyed trackEvent and its alias logEvent skip buildEvent and send only the caller's data,
 * while reportError forwards a throwable with file and method names to Crashes. The session
 * setters must run before enum-based events if those events are to carry user and session values.
 */
package analytics2;

import android.os.Build;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.analytics.EventProperties;
import com.microsoft.appcenter.crashes.Crashes;
import com.rennevo.RenneVo;

import java.util.HashMap;
import java.util.Map;

/**
 * This class sends the event details to App Center Analytics.
 */
public final class AnalyticsTracker {

    /**
     * Session identity shared by every buildEvent call. These fields are null until the first
     * setUserSession call, and afterwards keep their last values until overwritten.
     */
    private static String userId, session, clientSessionId;
    /**
     * iamGuid can be written directly through this public field, through setUserSession or through
     * setIamGuid. The latest write wins, and that value is what buildEvent sends as IAMguid.
     */
    public static String iamGuid, extraKey, extraKeyTwo;
    /**
     * Defaults to false, so UId is included in built events until setExcludeUserId(true) is
     * called.
     */
    private static boolean excludeUserId;

    /**
     * Event name which is used to track events.
     **/
    public enum EventName {
        /**
         * Each constant's string, not its Java name, reaches App Center as the EventLabel
         * property. Renaming a constant leaves reported data unchanged, while editing a string
         * splits reports across the old and new labels.
         */
        LOGIN_SUCESS("SSOToken_Success"),
        LOGIN_FAILURE("SSOToken_Failed"),
        AGREE("Agree"),
        NOTIFICATIONS("Notifications"),
        NEW_BOOKING("NewBooking"),
        NEW_REQUEST("NewRequest"),
        NEW_MESSAGE("NewMessage"),
        SEND_MESSAGE("SendMessage"),
        VIEW_ALL_MESSAGES("ViewAllMessages"),
        NOMINATE_PHARMACY("NominatePharmacy"),
        DELETE_NOMINATE_PHARMACY("DeleteNominatedPharmacy"),
        CHANGE_NOMINATED_PHARMACY("ChangeNominatedPharmacy"),
        EDIT_NOMINATED_PHARMACY("EditNominatedPharmacy"),
        /**
         * DELETE_NOMINATE_PHARMACY and DELETE_NOMINATED_PHARMACY carry the same string, so events
         * sent with either one cannot be told apart in the reported data.
         */
        DELETE_NOMINATED_PHARMACY("DeleteNominatedPharmacy"),
        /**
         * The label includes a colon-separated prefix and is sent exactly as written. Labels
         * containing spaces or symbols further down, such as "Check eligibility" or
         * "AcceptingTerms&Condition", are likewise passed through unchanged.
         */
        VIEW_PHARMACY_LOOKUP("Audit:ViewPharmacyLookup"),
        PATIENT_INFO_ARTICLE("PatientInfoArticle"),
        SEE_MORE("SeeMore"),
        VIEW_ALL("ViewAll"),
        HOME("Home"),
        APPOINTMENTS("Appointments"),
        LINK_TO_GP("LinkToGp"),
        REPEAT_MEDICATIONS("RepeatMedications"),
        MORE("More"),
        ORDER_MEDICATION_WIDGET("OrderMedicationWidget"),
        ORDER_TRACKING_WIDGET("OrderTrackingWidget"),
        ACCOUNT_SETTINGS("AccountSettings"),
        SUPPORT_CENTRE("SupportCentre"),
        SEARCH("Search"),
        NHS_REFERRAL_SERVICE("NHSReferralService"),
        BOOK_NOW("BookNow"),
        FIND_OUT_MORE("FindOutMore"),
        CHECK_ELIGIBILITY("Check eligibility"),
        REDIRECT_LINK("RedirectLink"),
        EXTERNAL_URL_TYPE("External"),
        INTERNAL_URL_TYPE("Internal"),
        CDS_URL_TYPE("Cds"),
        PHARMACY_UP_SELL("PharmacyUpSell"),
        JOIN_NEWS_LETTER("JoinNewsLetter"),
        SELECT_APPOINTMENT("SelectAppointment"),
        APPOINTMENT_TYPE("AppointmentType"),
        CHOOSE_PRACTICE_BRANCH("ChoosePracticeBranch"),
        CHOOSE_DATE("ChooseDate"),
        CHOOSE_TIME("ChooseTime"),
        BOOK_APPOINTMENT("BookAppointment"),
        EDIT_APPOINTMENT_TYPE("EditAppointmentType"),
        EDIT_LOCATION("EditLocation"),
        EDIT_PRACTICE_BRANCH("EditPracticeBranch"),
        EDIT_SLOT("EditTimeSlot"),
        REFINE_SLOT_LIST("RefineSlotList"),
        PRACTICE_NAME("PracticeName"),
        GP_APPOINTMENT_TO_PHARMACY_FLOW("GPAppointmentToPharmacyFlow"),
        SEE_MORE_PROVIDERS_CTA_CLICK("SeeMoreProvidersClicked"),
        VIEW_APPOINTMENT_DETAILS("ViewAppointmentDetails"),
        NEXT("Next"),
        EDIT_PAYMENT("EditPayment"),
        EDIT_REASON("EditReason"),
        SELECT_REQUEST_MEDICATION("SelectRequestMedication"),
        ADD("Add"),
        DELETED("DELETED"),
        DESELECT("Deselect"),
        NOMINATE_PHARMACY_NOT_NOW("NominatePharmacyNotNow"),
        EDIT_REQUEST("EditRequest"),
        REASON_IS_REQUIRED("ReasonIsRequired"),
        CANCEL_REQUEST("CancelRequest"),
        CONFIRM_REQUEST("ConfirmRequest"),
        YOUR_MEDICATIONS("YourMedications"),
        LINKED_TO_GP("LinkedToGP"),
        MEDICATION_ORDERED("MedicationOrdered"),
        /**
         * Shares the string "Search" with SEARCH, so in reports only the category passed alongside
         * it tells the two apart.
         */
        TRIAGE_SEARCH("Search"),
        CARD("Card"),
        SELECT_FORM("SelectForm"),
        ACCEPT_TERMS_CONDITIONS("AcceptingTerms&Condition"),
        REVIEW_FORM("ReviewForm"),
        EXIT_FORM("ExitForm"),
        CONTINUE_FORM("ContinueForm"),
        EARLY_EXIT("EarlyExit"),
        /**
         * Same label as PATIENT_INFO_ARTICLE and MEDICAL_RECORD_PATIENTINFO_ARTICLE; the
         * accompanying category is what separates them.
         */
        TRIAGE_PATIENT_INFO_ARTICLE("PatientInfoArticle"),
        VIDEO_PLAYED("VideoPlayed"),
        MESSAGES("Messages"),
        HEALTH_ADVICE("HealthAdvice"),
        CLINICAL_RESEARCH_STUDIES("EllaZo"),
        MEDICAL_RECORD("MedicalRecord"),
        ASK_FOR_MEDICAL_RECORD_CONSENT("askForMedicalRecordConsent"),
        PROBLEMS("Problems"),
        MEDICATIONS("Medications"),
        TEST_RESULTS("TestResults"),
        DOCUMENTS("Documents"),
        CONSULTATIONS("Consultations"),
        IMMUNISATIONS("Immunisations"),
        ALLERGIES("Allergies"),
        SHARE_RECORD_HOME_PAGE("ShareRecordHomePage"),
        EXPORT_RECORD_HOME_PAGE("ExportRecordHomePage"),
        GP_SHARED_RECORD_HISTORY("GPSharedRecordHistory"),
        MEDICAL_RECORD_PATIENTINFO_ARTICLE("PatientInfoArticle"),
        REQUEST_MEDICATION("RequestMedication"),
        SELECT_SHARE("SelectShare"),
        SELECT_EXPORT("SelectExport"),
        SELECT_HISTORY("SelectHistory"),
        MEDICAL_RECORD_VIEW("View"),
        TERMS_AND_CONDITION("Terms&Condition"),
        SHARE_RECORD("ShareRecord"),
        COPY_LINK("CopyLink"),
        EMAIL_LINK("EmailLink"),
        QR_SCAN("QRScan"),
        ACCESS_RECORD("AccessRecord"),
        EXPORT_RECORD("ExportRecord"),
        STOP_SHARING("StopSharing"),
        STOP_SHARING_ALL("StopSharingAll"),
        VACCINATION_CARD_DISPLAYED("VaccinationCardDisplayed"),
        VACCINATION_CARD_CLICKED("VaccinationCardClicked"),
        MEDICATION_READY_FOR_COLLECTION("MedicationReadyForCollection"),
        MEDICATION_OUT_FOR_DELIVERY("MedicationOutForDelivery"),
        ESTIMATED_DISPATCH_TIME_PARTIALLY("PartialMedicationOutForDelivery"),
        ESTIMATED_COLLECTION_TIME_PARTIALLY("PartialMedicationReadyForCollection"),
        ORDERS_ESTIMATED_DISPATCH_TIME("OrdersWithEstimatedDeliveryTime"),
        ORDERS_ESTIMATED_COLLECTION_TIME("OrdersWithEstimatedCollectionTime"),
        /**
         * READY_TO_COLLECT_PARTIAL and OUT_FOR_DELIVERY_PARTIAL repeat the strings of
         * ESTIMATED_COLLECTION_TIME_PARTIALLY and ESTIMATED_DISPATCH_TIME_PARTIALLY, so both
         * members of each pair yield the same label.
         */
        READY_TO_COLLECT_PARTIAL("PartialMedicationReadyForCollection"),
        OUT_FOR_DELIVERY_PARTIAL("PartialMedicationOutForDelivery"),
        MEDICATION_WITH_ND_REASON("MedicationWithNDReason"),
        ABORTED_SP_TO_PHARMACY_CHANGE("AbortedSPToPharmacyChange"),
        VIEW_ALL_MEDICATIONS("ViewAllMedications"),
        CHANGED_SP_TO_PHARMACY("ChangedSPToPharmacy"),
        SWITCH_ACCOUNT("SwitchAccount"),
        SWITCH_TO("SwitchTo"),
        LINK_USER("LinkUser"),
        PROXY_USER("ProxyUser"),
        LINKED_PATIENT_ID("LinkedPId"),
        PATIENT_ID("PId"),
        USER_RATINGS("userRatings"),
        SELECT_CARE_PROVIDER("SelectCareProvider"),
        YOUR_PHARMACY("YourPharmacy"),
        ACCESS_PHARMACY_SERVICES("AccessPharmacyServices"),
        CANCELLED_APPOINTMENT("CancelledAppointment"),
        RECENT_APPOINTMENTS("RecentAppointments"),
        PRODUCT_FEEDBACK("ProductFeedback"),
        SERVICE_CATALOGUE("ServiceCatalogue"),
        SELECTED_SERVICE_CARD("SelectServiceCard"),
        CLICK_LINK_YOUR_GP("ClickLinkYourGP"),
        CLICK_LINK_YOUR_ACCOUNT("ClickLinkAccount"),
        CONTINUE_REGISTRATION_LETTER("ContinueRegistrationLetter"),
        CONTINUE_NHS_LOGIN("ContinueNHSLogin"),
        SIGN_IN_PATIENT("SignInPatient"),
        REGISTER_PATIENT("RegisterPatient"),
        BIOMETRIC_LOGIN("BiometricLogin"),
        PASSWORD_LOGIN("PasswordLogin"),
        MEDICATION_ORDER_FEEDBACK("MedicationOrderFeedback"),
        READ_MORE("ReadMore"),
        YOUR_READS("YourReads"),
        SETTING_PREFERENCE("SettingPreferences"),
        READ_ARTICLE("ReadArticle"),
        SELECT_ARTICLE_CATEGORY("SelectArticleCategory"),
        VIEW_SELECTED("ViewSelected"),
        GP_PRACTICE("Your GP Practice"),
        NON_GP_PRACTICE("Other Providers"),
        ASK_FOR_NHS_NUMBER("AskForNhsNumber"),
        NHS_CONSENT_PREFERENCE("NHSConsentPreference"),
        MEDICATION_MANAGEMENT("MedicationManagement"),
        SHOW_MEDICATION_ASSISTANT_PROMPT("ShowMedicationAssistantPrompt"),
        SELECT_SIGN_OUT_DIALOG("SelectSignoutFromDialog"),
        SELECT_LOCK_DIALOG("SelectLockFromDialog"),
        FORM_DISABLED("formDisabled"),
        PRODUCT_AFFILIATE_CTA("SelectedProductAffiliateCTA"),
        ONSITE_AFFILIATE_CTA("SelectedOnsiteAffiliateCTA"),
        /**
         * These generic labels carry no flow name of their own, so they can only be interpreted
         * together with the category they are sent under.
         */
        SSO_BROWSER_SUPPORT_SUCCESS("Success"),
        SSO_BROWSER_SUPPORT_FAILED("Failed"),
        NHS_SETTINGS_LINK_CLICKED("NhsSettingsUrlLinkClicked"),
        ACTIVATE_GP_SUPPORTED_PROMPT("ActivateGpSupportedPrompt"),
        ACTIVATE_NON_GP_SUPPORTED_PROMPT("ActivateGpNotSupportedPrompt"),
        SERVICE_DESCRIPTION("ServiceDescription"),
        MEDICATION_INFORMATION("MedicationInformation"),
        MEDICATION_REMINDERS("MedicationReminders"),
        VERIFY_MOBILE("VerifyMobile"),
        CLICKED_UPDATE_MOBILE_NUMBER("ClickedUpdateMobileNumber"),
        VERIFY_EMAIL("VerifyEmail"),
        CLICKEDSETUPTOTP("ClickedSetupTOTP"),
        CLICKEDCHANGETOTP("ClickedChangeTOTP"),
        UPDATE_MEM_WORD_PASSWORD("UpdateMemwordAndPassword"),
        CHANGE_PASSWORD("ChangePassword"),
        EDIT_MEM_WORD("UpdateMemorableWord"),
        LINK_ANOTHER_PATIENT("LinkAnotherPatient"),
        EDIT_PERSONAL_DETAILS("EditPersonalDetails"),
        UPDATED_PERSONAL_DETAILS("UpdatedPersonalDetails"),
        ENABLE_BIOMETRIC_LOGIN("EnableBiometricLogin"),
        SUBMIT_TRIAGE_FORM("SubmitTriageForm"),
        ADD_PAYMENT_CARD("AddPaymentCard"),
        DELETE_PAYMENT_CARD("DeletePaymentCard"),
        UPDATE_PAYMENT_CARD("UpdatePaymentCard"),
        UPDATE_DEFAULT_PAYMENT_CARD("UpdateDefaultPaymentCard"),
        EDIT_PAYMENT_CARD("EditPaymentCard"),
        DELETE_ACCOUNT("DeleteAccount"),
        UPDATE_SIGN_IN_DETAILS("UpdateSignInDetails"),
        UPDATED_SIGN_IN_DETAILS("UpdatedSignInDetails"),
        UPDATED_PASSWORD("UpdatedPassword"),
        SELECT_SERVICE_CATEGORY("SelectServiceCategory"),
        ENABLED_BIOMETRICS("EnabledBiometrics"),
        REMIND_ME_LATER("RemindMeLater"),
        ROOTED_DEVICE_CHECK("RootedDeviceCheck"),
        LATEST_ARTICLE_WIDGET("LatestArticleWidget"),
        SEARCH_WIDGET("SearchWidget"),
        SYMPTOM_CHECKER_WIDGET("SymptomCheckerWidget"),
        EDIT_WIDGET("EditWidget"),
        YES_I_AM_INTERESTED("YesIAmInterested"),
        CRS_CONSENT("CRSConsent"),
        ACCESS_STUDIES("AccessStudies"),
        CLINICAL_STUDY_VIDEO("ClinicalStudyVideo"),
        CLINICAL_STUDY_ARTICLE("ClinicalStudyArticle");

        private final String value;

        EventName(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Event category which is used to track events.
     **/
    public enum EventCategory {
        /**
         * In sendEvent each category string becomes the App Center event name itself, with the
         * EventName stored beneath it as EventLabel. Example: LOGIN with LOGIN_SUCESS sends event
         * "Login" carrying EventLabel "SSOToken_Success".
         */
        LOGIN("Login"),
        REGISTER("Register"),
        HOME_PAGE("HomePage"),
        APPOINTMENT_BOOKING_FLOW("AppointmentBookingFlow"),
        REPEAT_MEDICATION_FLOW("RepeatMedicationFlow"),
        REPEAT_MEDICATION("RepeatMedications"),
        TRIAGE("Triage"),
        MEDICAL_RECORD("MedicalRecord"),
        SWITCH_ACCOUNT("SwitchAccount"),
        USER_RATINGS("userRatings"),
        COVID_PAGE("CovidPage"),
        SELECT_CARE_PROVIDER("SelectCareProvider"),
        GP_APPOINTMENT_TO_PHARMACY_FLOW("GPAppointmentToPharmacyFlow"),
        CANCELLED_APPOINTMENT("CancelledAppointment"),
        SERVICE_SEARCH("ServiceSearch"),
        SERVICE_CATALOGUE("ServiceCatalogue"),
        CORONA_VIRUS_INFO("CoronavirusInformation"),
        SERVICE_CATEGORY("ServiceCategory"),
        PATIENT_READ("PatientRead"),
        PATIENT_READ_CONTENT_PREFERENCE("PatientReadContentPreferences"),
        ACCOUNT_SETTINGS("AccountSettings"),
        ACCOUNTSETTINGSMFA("AccountSettingsMFA"),
        NOMINATE_PHARMACY("NominatePharmacy"),
        VACCINATION_CARD_DISPLAYED("VaccinationCardDisplayed"),
        VACCINATION_CARD_CLICKED("VaccinationCardClicked"),
        SERVICE_CARD_SELECTION("ServiceCardSelection"),
        SERVICES("Services"),
        PATIENT_MEDICATION_ASSISTANT("PatientMedicationAssistant"),
        SELECT_SIGN_OUT("SelectSignout"),
        SELECT_LOCK("SelectLock"),
        HEALTH_ADVICE_FORMS("HealthAdviceForms"),
        SELECT_PRODUCT_AFFILIATE("SelectProductAffiliateNavigation"),
        SELECT_ONSITE_AFFILIATE("SelectOnsiteAffiliateNavigation"),
        SEE_MORE_PROVIDERS("SeeMoreProviders"),
        SSO_BROWSER_EVENT("SsoBrowserEvent"),
        LOGIN_VIA_NHS("LoginViaNHS"),
        LINK_TO_GP_VIA_NHS("LinkToGpViaNHS"),
        MEDICATION_INFORMATION("MedicationInformation"),
        MEDICATION_REMINDERS("MedicationReminders"),
        MORE("More"),
        VIEW_PROFILE("ViewProfile"),
        LINK_YOUR_GP("LinkYourGP"),
        LINK_TO_GP_VIA_REG_LETTER("LinkToGPViaRegistrationLetter"),
        WIDGET("Widget"),
        MEDICATION_STATUS_WIDGET("MedicationStatusWidget"),
        SEARCH_WIDGET("SearchWidget"),
        ROOTED_DEVICE_CHECK("RootedDeviceCheck"),
        CLINICAL_RESEARCH_STUDIES("EllaZo"),
        ENABLE_BIOMETRICS("EnableBiometrics"),
        SESSION_EXPIRED("SessionExpired"),
        ORDER_TRACKING("OrderTracking"),
        RESTRICTED_USER("RestrictedUser"),
        ORDER_TRACKING_PERMISSION("OrderTrackingPermission"),
        BIOMETRIC_PROMPT("BiometricPrompt");


        private final String value;

        EventCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Event meta and event parameter which is used to track events.
     **/
    public enum EventParameter {
        /**
         * buildEvent uses each constant's string as a property key. EVENT_LABEL is also the key
         * that buildEvent writes the event name under, so putting it in the parameter map replaces
         * that label with the caller's value.
         */
        EVENT_LABEL("EventLabel"),
        PATIENT_INFO_ARTICLE_NAME("PatientInfoArticleName"),
        PATIENT_INFO_ARTICLE_LINK("PatientInfoArticleLink"),
        VIEW_ALL_TOPICS("ViewAllTopics"),
        SEARCH_RESULT("SearchResult"),
        LINK_CLICKED("LinkClicked"),
        NO_RESULT("NoResult"),
        PHARMACY_SERVICES("PharmacyServices"),
        PROMO_CARD("PromoCard"),
        BANNER_NAME("BannerName"),
        BANNER_HEADER("BannerHeader"),
        SERVICE_ID("ServiceId"),
        FLU_VACCINATION("Flu2019"),
        REDIRECT_URL("RedirectUrl"),
        PRACTICE_BRANCH_ID("PracticeBranchId"),
        NUMBER_OF_APPOINTMENTS_AVAILABLE("NumberOfAppointmentsAvailable"),
        TYPE_OF_APPOINTMENT("TypeOfAppointment"),
        SERVICE_NAME("ServiceName"),
        START_TIME("StartTime"),
        PRACTICE_ID("PracticeId"),
        PHARMACY_ID("PharmacyId"),
        RESULT("Result"),
        SUCCESS("Success"),
        FAILURE("Failure"),
        FAILURE_RESULT("FailureResult"),
        ERROR("Error"),
        ERROR_CODE("ErrorCode"),
        ERROR_DESCRIPTION("ErrorDescription"),
        ERROR_CAUSE("ErrorCause"),
        CARD_NAME("CardName"),
        RESOURCE_NAME("ResourceName"),
        VIDEO_NAME("VideoName"),
        EXIT_REASON("ExitReason"),
        EXIT_MESSAGE("ExitMessage"),
        /**
         * TRIAGE_SEARCH_RESULT, TRIAGE_LINK_CLICKED and TRIAGE_NO_RESULT reuse the keys of
         * SEARCH_RESULT, LINK_CLICKED and NO_RESULT. If one parameter map holds two constants with
         * the same string, buildEvent writes both to one key, and which value survives depends on
         * HashMap iteration order, which is unspecified.
         */
        TRIAGE_SEARCH_RESULT("SearchResult"),
        TRIAGE_LINK_CLICKED("LinkClicked"),
        TRIAGE_NO_RESULT("NoResult"),
        SWITCH_TO("SwitchTo"),
        LINKED_PATIENT_ID("LinkedPId"),
        /**
         * PROXY_PATIENT_ID and PATIENT_ID both map to "PId", which is the same collision case as
         * above.
         */
        PROXY_PATIENT_ID("PId"),
        RATINGS("Ratings"),
        RATING_NOT_NOW("NotNowButton"),
        PHARMACY_SERVICE_ID("ServiceId"),
        CARE_PROVIDER_ID("CareProviderId"),
        GEO_LOCATION_SEARCHED("GeoLocationSearched"),
        POSTCODE_SEARCHED("PostcodeSearched"),
        AUTO_SEARCHED_LOCATION("AutoSearchedLocation"),
        TYPE_OF_PHARMACY("TypeOfPharmacy"),
        SEARCH_NO_RESULT("NoResult"),
        CLEAR_SEARCH("ClearSearch"),
        SEARCH_CARD_NAME("CardName"),
        /**
         * SEARCH_NO_RESULT and SERVICE_SEARCH_RESULT also reuse the "NoResult" and "SearchResult"
         * keys, and PHARMACY_SERVICE_ID and SEARCH_CARD_NAME reuse "ServiceId" and "CardName".
         */
        SERVICE_SEARCH_RESULT("SearchResult"),
        IS_PAID_SERVICE("IsPaidService"),
        HUB_NAME("HubName"),
        SUB_HUB_NAME("SubHubName"),
        PAGE_NAME("PageName"),
        HUB_VERSION("HubVersion"),
        URL("Url"),
        HOME_PAGE("Homepage"),
        YOUR_READS("YourReads"),
        CONTENT_PREFERENCE("ContentPreferences"),
        ARTICLE_PAGE("ArticlePage"),
        TOPIC_CATEGORY_PAGE("TopicCategoryPage"),
        ENABLE_PREFERENCES("EnablePreferences"),
        DISABLE_PREFERENCES("DisablePreferences"),
        TOPIC_CATEGORY_ID("TopicCategoryId"),
        ARTICLE_NAME("ArticleName"),
        ARTICLE_ID("ArticleId"),
        PATIENT_ID("PId"),
        ACTION_URL("ActionURL"),
        ACTION("Action"),
        NOTIFICATION_NAME_VIEWED("NotificationNameViewed"),
        UTM_SOURCE("utm_source"),
        UTM_CAMPAIGN("utm_campaign"),
        UTM_MEDIUM("utm_medium"),
        MODE_OF_APPOINTMENT("ModeOfAppointment"),
        ALL_MODE("AllMode"),
        DIRECTED_TO_MEDICATION("DirectedToMedication"),
        DIRECTED_TO_GP_LINKAGE("DirectedToGPLinkage"),
        USE_YOUR_NHS_NUMBER("UseYourNhsNumber"),
        NHS_CONSENT("NHSNumberConsent"),
        IS_SMART_PHARMACY("IsAlvoNia"),
        PHARMACY_NACS_CODE("PharmacyNACSCode"),
        SMART_PHARMACY_AVAILABLE_IN_SEARCH("SmartPharmaciesAvailableInSearch"),
        NON_SMART_PHARMACY_AVAILABLE_IN_SEARCH("NonSmartPharmaciesAvailableInSearch"),
        TOTAL_PHARMACIES_AVAILABLE_IN_SEARCH("TotalPharmaciesAvailableInSearch"),
        ESTIMATED_DISPATCH_TIME("MedicationsWithDeliveryTime"),
        ESTIMATED_COLLECTION_TIME("MedicationsWithEstimatedTime"),
        COUNT("Count"),
        MEDICATIONS_WITH_OWING_QUANTITY("MedicationsWithOwingQuantity"),
        MEDICATIONS_WITH_REPEAT_DISPENSING("MedicationsWithRepeatDispensing"),
        /**
         * Same key as NHS_CONSENT, so the two should not appear in one parameter map.
         */
        NHS_NUMBER_CONSENT("NHSNumberConsent"),
        ACCESS_MEDICAL_RECORD_CONSENT("accessMedicalRecordConsent"),
        REPEAT_MEDICATION_ORDER("RepeatMedicationOrder"),
        REPEAT_MEDICATION_ORDER_DETAILS("RepeatMedicationOrderDetails"),
        SELECT_NOMINATE_PHARMACY("SelectNominatePharmacy"),
        MEDICATION_MANAGEMENT("MedicationManagement"),
        MEDICATION_REMINDER("MedicationReminders"),
        MEDICATION_INFORMATION("MedicationInformation"),
        IS_ENABLE_MEDICATION_ASSISTANT("IsEnableMedicationAssistant"),
        HEALTH_ADVICE_TOPIC_NAME("TopicName"),
        HEALTH_ADVICE_FORM_NAME("FormName"),
        /**
         * Same key as PAGE_NAME.
         */
        SSO_ACTION_PAGE_NAME("PageName"),
        SSO_BROWSER_PACKAGE("SsoBrowserPackage"),
        SSO_BROWSER_VERSION("SsoBrowserVersion"),
        SSO_BROWSER_IS_CUSTOM_TAB("SsoBrowserSupportCustomTab"),
        SSO_BROWSER_EXCEPTION("SsoBrowserException"),
        SSO_PAGE("SsoPage"),
        SSO_SIGN_IN("SsoSignIn"),
        SSO_END_SESSION("SsoEndSession"),
        LINK_TO_GP_PRACTICE("LinkToGpPractice"),
        DESCRIPTION_LINK("DescriptionLink"),
        CATEGORY_ID("CategoryId"),
        CATEGORY_NAME("CategoryName"),
        SELECTED_MEDICATION("SelectedMedication"),
        ROUTE("Route"),
        CTA("CTA"),
        SET_REMINDER("SetReminder"),
        DISCARD("Discard"),
        TURN_ON_NOTIFICATION("TurnOnNotification"),
        ENABLE_BIOMETRIC("EnableBiometric"),
        /**
         * The keys from here through IS_PRODUCT_ROOTED_SDK use lower-camel strings, unlike most
         * keys in this enum; letter case is sent exactly as written.
         */
        CAN_EXECUTE_COMMAND("canExecuteSuCommand"),
        IS_FOUND_DANGEROUS_PROPS("isFoundDangerousProps"),
        IS_PERMISSIVE_SELINUX("isPermissiveSelinux"),
        IS_SU_EXISTS("isSuExists"),
        IS_ACCESSED_SUPER_USER_APK("isAccessedSuperuserApk"),
        IS_FOUND_SU_BINARY("isFoundSuBinary"),
        IS_FOUND_XPOSED("isFoundXposed"),
        IS_FOUND_RESET_PROP("isFoundResetProp"),
        IS_FOUND_WRONG_PATH_PERMISSION("isFoundWrongPathPermission"),
        IS_FOUND_HOOKS("isFoundHooks"),
        IS_FOUND_ROOTED_HARDWARE("isFoundRootedHardware"),
        IS_PRODUCT_ROOTED_GENERIC("isProductRootedGeneric"),
        IS_PRODUCT_ROOTED_SDK("isProductRootedSDK"),
        ARTICLE_TITLE("articleTitle"),
        EDIT_WIDGET_PROP("categoriesSelected"),
        ADDED_WIDGET("AddedWidget"),
        DELETED_WIDGET("DeletedWidget"),
        REDIRECTED_TO_SEARCH("RedirectedToSearch"),
        REDIRECTED_TO_SYMPTON_CHECKER("RedirectedToSymptomChecker"),
        LINKED_TO_GP("LinkedToGP"),
        NOMINATED_PHARMACY("NominatedPharmacy"),
        ENABLED_BIOMETRIC("EnabledBiometric"),
        CONSENT_GIVEN("consentGiven");

        private final String value;

        EventParameter(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Client type which is used to track events.
     **/
    public enum ClientType {
        /**
         * Of these constants, buildEvent writes only PA_ANDROID, as the fixed ClientType property
         * on every enum-based event.
         */
        PA_ANDROID("PA_ANDROID"),
        EMAIL("Email");

        private final String value;

        ClientType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Screen name used to track events.
     **/
    public enum ScreenName {
        /**
         * Screen names follow the same constant-to-string pattern, and the string is what getValue
         * returns.
         */
        ACCOUNT_SETTINGS("AccountSettings"),
        ACCOUNT_DETAILS("AccountDetails"),
        ADVANCE_FEATURES("AdvancedFeatures"),
        HOME_PAGE("HomePage"),
        YOUR_READS("YourReads"),
        MORE_PAGE("More"),
        YOUR_MEDICATION("YourMedication"),
        SELECT_MEDICATION("SelectMedication"),
        ACUTE_MEDICATION("AcuteMedication"),
        REPEAT_MEDICATION("RepeatMedication"),
        COMMUNICATION_PREFERENCES("CommunicationPreferences"),
        MEDICATION_DETAILS("MedicationDetails"),
        ABOUT_MEDICATION_REMINDER("AboutMedicationReminders"),
        SET_MEDICATION_REMINDER("SetMedicationReminder"),
        EDIT_MEDICATION_REMINDER("EditMedicationReminder"),
        CONFIRM_MEDICATION_REMINDER("ConfirmReminder"),
        MEDICATION_REMINDER_PROMPT("MedicationReminderPrompt"),
        EXPORT("Export"),
        SHARE("Share"),
        HISTORY("History"),
        MESSAGES("Messages"),
        PERSONAL_DETAILS("PersonalDetails"),
        PAYMENT_METHODS("PaymentMethods"),
        NOMINATED_PHARMACY("NominatedPharmacy"),
        MY_GP_PRACTICE("MyGpPractice"),
        CONTENT_PREFERENCES("ContentPreferences"),
        NOTIFICATION("Notification"),
        LATEST_ARTICLE_WIDGET("LatestArticleWidget");

        private final String value;

        ScreenName(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Replaces all four session values at once. Any argument passed as null clears that value, and
     * later built events then pass null for that property. Call this before tracking so that
     * events carry the session fields.
     */
    public static void setUserSession(String userId, String session, String iamGuid, String clientSessionId) {
        AnalyticsTracker.userId = userId;
        AnalyticsTracker.session = session;
        AnalyticsTracker.iamGuid = iamGuid;
        AnalyticsTracker.clientSessionId = clientSessionId;
    }

    /**
     * Reports a handled throwable to App Center Crashes with three string properties. error must
     * not be null, because its message is read immediately; the message itself may be null when
     * the throwable was created without one.
     */
    public static void reportError(Throwable error, String filename, String methodname) {
        Map<String, String> errorDectails = new HashMap<>();
        // getLocalizedMessage returns getMessage unless a subclass overrides it. Only the message
        // text goes into this property; the stack trace travels with the throwable itself.
        errorDectails.put("Error", error.getLocalizedMessage());
        // The keys "File : " and "Method : " include the colon and spaces literally, and that is
        // how they appear in the report's properties.
        errorDectails.put("File : ", filename);
        errorDectails.put("Method : ", methodname);
        // The error passed in is reported as is, keeping its own stack trace and cause. The null
        // third argument sends no attachments.
        Crashes.trackError(error, errorDectails, null);
    }

    /**
     * Returns "True" or "False" with a capital first letter, unlike String.valueOf, which gives
     * "true" or "false". The parameter is a boxed Boolean, so passing null throws
     * NullPointerException on unboxing.
     */
    public static String booleanToString(final Boolean isTrue) {
        return isTrue ? "True" : "False";
    }

    /**
     * Gives exactly the same result as booleanToString, to which it simply delegates.
     */
    public static String convertBooleanAsStringForAnalytics(final Boolean isTrue) {
        return booleanToString(isTrue);
    }

    /**
     * Assembles the properties for the enum-based paths in a fixed order: label, client type,
     * device model, OS, app version, session fields, then caller parameters. Because caller
     * parameters are written last, a parameter whose key string matches one already set replaces
     * it. A null eventParams map adds no extra properties.
     */
    private static EventProperties buildEvent(final EventName eventLabel, final HashMap<EventParameter, String> eventParams) {
        EventProperties eventProperties = new EventProperties();
        // The label goes in as a property rather than as the event name, because sendEvent fills
        // the event-name slot with the category.
        eventProperties.set(EventParameter.EVENT_LABEL.getValue(), eventLabel.getValue());
        eventProperties.set("ClientType", ClientType.PA_ANDROID.getValue());

        // Example: on a device reported as a tablet, with MANUFACTURER "Maker" and MODEL "Tab 10",
        // ClientModel becomes "Tablet Maker Tab 10". On a non-tablet device the same values give
        // "Maker Tab 10" with no prefix.
        if(RenneVo.isTablet()) {
            eventProperties.set("ClientModel", "Tablet " + Build.MANUFACTURER + " " + Build.MODEL);
        } else {
            eventProperties.set("ClientModel", Build.MANUFACTURER + " " + Build.MODEL);
        }

        // Example: a device whose release string is "13" sends ClientOS "Android 13".
        eventProperties.set("ClientOS", "Android " + Build.VERSION.RELEASE);
        // The app version is a literal here rather than a value read from the package, so it
        // changes only when this string is edited.
        eventProperties.set("ClientAppVersion", "2.9.0.1");

        // When excludeUserId is true, the UId key is left out entirely rather than sent empty. The
        // other three session values are set on every call, even when null.
        if (!excludeUserId) eventProperties.set("UId", userId);
        eventProperties.set("Session", session);
        eventProperties.set("IAMguid", iamGuid);
        eventProperties.set("CS", clientSessionId);

        if(eventParams != null) {
            // Each key's enum string becomes the property name, and each value is handed to set as
            // given, nulls included.
            for (Map.Entry<EventParameter, String> e : eventParams.entrySet()) {
                eventProperties.set(e.getKey().getValue(), e.getValue());
            }
        }
        // A new EventProperties is created on each call, so separate events never share one
        // property set.
        return eventProperties;

    }

    /**
     * Method to track event without event parameters
     */
    public static void trackEvent(final EventCategory eventCategory, final EventName eventName) {
        // Passes null for the parameter map, so the event carries only the label, device and
        // session properties.
        EventProperties eventDetails = buildEvent(eventName, null);
        // Sent under the category's string. For example, HOME_PAGE with NOTIFICATIONS gives event
        // "HomePage" with EventLabel "Notifications".
        sendEvent(eventCategory, eventDetails);
    }
    /**
     * Tracks an event by its name (a page view or an external action) with the caller's data.
     * Null values are left out.
     */
    public static void trackEvent(final String eventName, final Map<String, ?> eventData) {
        // Unlike the enum paths, this path adds no label, device or session properties; only the
        // caller's entries are sent, under the caller's event name. eventData must not be null,
        // because the loop dereferences it.
        EventProperties eventProperties = new EventProperties();
        for (Map.Entry<String, ?> e : eventData.entrySet()) {
            // Values are converted with String.valueOf: an Integer 3 becomes "3", and Boolean true
            // becomes lowercase "true", not the "True" that booleanToString produces.
            if (e.getValue() != null) eventProperties.set(e.getKey(), String.valueOf(e.getValue()));
        }
        Analytics.trackEvent(eventName, eventProperties);
    }

    /**
     * Delegates to the string-keyed trackEvent, so the same null-skipping and conversion rules
     * apply.
     */
    public static void logEvent(final String eventName, final Map<String, ?> eventData) {
        trackEvent(eventName, eventData);
    }

    /**
     * Method to track event with event parameters
     */
    public static void trackEventWithParams(final EventCategory eventCategory, final EventName eventName, final HashMap<EventParameter, String> eventParams) {
        // Works like the parameterless overload but merges eventParams into the properties.
        // Example: LOGIN, LOGIN_FAILURE and a map of ERROR_CODE to "401" send event "Login" with
        // EventLabel "SSOToken_Failed" and ErrorCode "401".
        EventProperties eventDetails = buildEvent(eventName,eventParams);
        sendEvent(eventCategory, eventDetails);
    }

    /**
     * Set IamGuid
     * @param iamGuid IamGuid
     */
    public static void setIamGuid(String iamGuid) {
        // Replaces only iamGuid and leaves userId, session and the client session value untouched.
        AnalyticsTracker.iamGuid = iamGuid;
    }

    /**
     * Affects only events built after this call; the flag stays as set until it is changed again.
     */
    public static void setExcludeUserId(boolean excludeUserId) {
        AnalyticsTracker.excludeUserId = excludeUserId;
    }

    private static void sendEvent(final EventCategory eventCategory, final EventProperties eventData) {
        // The category string becomes the App Center event name and eventData carries every other
        // field. A null eventCategory throws here before anything is sent.
        Analytics.trackEvent(eventCategory.getValue(), eventData);
    }

}
