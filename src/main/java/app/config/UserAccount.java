/*
 * Holds one signed-in user's account: identity, contact and address strings, sign-in and MFA
 * values, consent and notification flags, and references to the Appointment settings, SearchFilter
 * services, AuthSession, Practice and profile objects. Almost every field has a plain getter and
 * setter and starts null, false or 0. The decision methods canBookAppointment, hasProxyAccess and
 * isRestrictedUser combine account flags with the Appointment and SearchFilter, so those must be
 * set before the methods can return anything but their refusal or fallback results. Several
 * getters expose one field under a second name, and the country, town and county getters replace
 * values StringUtils.isNotEmpty rejects with an empty string.
 */
package app.config;

import app.account.RegistrationStatus;

import app.articles.StringUtils;
import app.profile.Identifier;
import app.profile.UserType;
import java.util.Date;

public class UserAccount {
    /**
     * Compared against UserType.PROXY_WITHOUT_PATIENTS in hasProxyAccess; a null value simply
     * fails that test.
     */
    private UserType accountType;
    private boolean verified;
    private boolean linked;
    private String patientName;
    private String email;
    private boolean optedIn;
    private String mobileNumber;
    private String surname;
    private boolean locked;
    /**
     * Also returned by getIamGuid, so writes through setPendingEmail change that result too.
     */
    private String pendingEmail;
    private String forename;
    private String firstName;
    private String address;
    private String postcode;
    private String phoneNumber;
    private boolean emailVerified;
    private String alternativeEmail;
    /**
     * Read only by isProxyAccess; hasProxyAccess works from other fields.
     */
    private boolean proxyAccess;
    private boolean consented;
    private boolean marketingOptIn;
    private String verificationCode;
    private Identifier accountInfo;
    private String nickname;
    /**
     * Primitive, so 0 until setPatientCount is called.
     */
    private int patientCount;
    private Integer minimumAge;
    private String title;
    /**
     * Boxed, like maxLoginAttempts and minimumAge, so null until set; callers that unbox must
     * check for null first.
     */
    private Integer failedLoginCount;
    private boolean signedUp;
    private Integer maxLoginAttempts;
    private boolean active;
    private RegistrationStatus registrationStatus;
    private String middleName;
    private String addressLine2;
    private String town;
    private String county;
    private String country;
    private String recoveryEmail;
    private Date registeredOn;
    private PatientDetails accessLevel;
    /**
     * Null until setSession is called.
     */
    private AuthSession session;
    private PatientProfile2 contactMethod;
    private NotificationPreference notificationPreference;
    private Practice practice;
    private SearchFilter searchFilter;
    /**
     * Settings object read by several methods, each of which checks it for null first;
     * getAppointment, getSettings and getFeatures all return it.
     */
    private Appointment appointment;
    private boolean smsOptIn;
    private boolean notificationsEnabled;
    private boolean reminderEnabled;
    private boolean carerAccess;
    private boolean dataShared;
    /**
     * Lets a link request pass without counting as proxy access, yet a true value on its own
     * blocks canBookAppointment.
     */
    private boolean guardian;
    /**
     * welcomeShown and surveyCompleted have no setter and change only through markWelcomeShown and
     * markSurveyCompleted, which set true and never back to false.
     */
    private boolean welcomeShown = false;
    private boolean surveyCompleted = false;
    private boolean paused = false;
    private boolean suspended = false;
    private boolean verificationRequired = false;
    private boolean linkRequested = false;
    private String gender;
    private String mfaToken;
    private boolean mfaSkippable;
    private boolean mfaEnabled;
    private int mfaRemaining;
    private String accountId;
    private String lastLogin;

    /**
     * Returns true only when settings and services are both loaded, hasProxyAccess is false, and
     * every check in the second test passes; a null Appointment or SearchFilter gives false rather
     * than an exception.
     */
    public boolean canBookAppointment() {
        // The null checks come first so the later getAppointment and getSearchFilter calls cannot
        // throw a NullPointerException.
        if (getAppointment() == null || getSearchFilter() == null || hasProxyAccess()) {
            return false;
        }
        // Any one of these conditions is enough to refuse. Example: verified true, not guardian,
        // availableOnly false, appointment neither locked nor recurring, reschedulable and
        // videoCall both true, and no proxy access, reaches true.
        if (getSearchFilter().isAvailableOnly()
                || getAppointment().isLocked()
                || getAppointment().isRecurring()
                || !isVerified() || isGuardian()
                || !getAppointment().isReschedulable()
                || !getAppointment().isVideoCall()) {
            return false;
        }
        return true;
    }

    /**
     * Derived from other state, not from the proxyAccess field. Any one trigger gives true:
     * suspended, a reviewed, paid or booked-online appointment, a link request by a non-guardian,
     * or the PROXY_WITHOUT_PATIENTS account type. Example: linkRequested true with guardian false
     * gives true; with guardian true and nothing else set it gives false. Each appointment
     * condition checks for null first.
     */
    public boolean hasProxyAccess() {
        if (this.suspended ||
                (this.appointment != null && this.appointment.isReviewed()) ||
                (this.linkRequested && !this.guardian) ||
                (this.appointment != null && this.appointment.isPaid()) ||
                (this.appointment != null && this.appointment.isBookedOnline()) ||
                this.accountType == UserType.PROXY_WITHOUT_PATIENTS) {
            return true;
        }
        return false;
    }

    public Practice getPractice() {
        return this.practice;
    }

    /**
     * The account settings (v2/Account/settings) under the feature-flag names the screens use.
     */
    public Appointment getFeatures() {
        // Same object as getAppointment and getSettings; null until setAppointment is called.
        return this.appointment;
    }

    /**
     * The prescribing permission of api/Account/services.
     */
    public SearchFilter getPharmacyState() {
        // Same object as getSearchFilter; may be null.
        return this.searchFilter;
    }

    /**
     * Restricted by the services permissions or by the account settings.
     */
    public boolean isRestrictedUser() {
        // True when either source says so; a null SearchFilter or Appointment counts as not
        // restricted from that side. Example: availableOnly false and recurring true gives true.
        return (this.searchFilter != null && this.searchFilter.isAvailableOnly())
                || (this.appointment != null && this.appointment.isRestrictedUser());
    }

    /**
     * An untethered patient (SessionInitializer sets suspended for UNTETHERED_PATIENT).
     */
    public boolean isNotLinkedToGp() {
        // Reads suspended, so it agrees with isSuspended; a true value also makes hasProxyAccess
        // true and therefore canBookAppointment false.
        return this.suspended;
    }

    public Appointment getSettings() {
        return this.appointment;
    }

    public PatientProfile2 getProfile() {
        // Same object as getContactMethod.
        return this.contactMethod;
    }

    public boolean hasRepeatMedications() {
        // False when no Appointment is set; otherwise follows the confirmed flag through
        // isRepeatOrderingEnabled.
        return this.appointment != null && this.appointment.isRepeatOrderingEnabled();
    }

    /**
     * The research manager setting.
     */
    public boolean hasClinicalStudies() {
        // False when no Appointment is set; otherwise reads videoCall, the same flag
        // canBookAppointment requires.
        return this.appointment != null && this.appointment.isVideoCall();
    }

    public void setProxyAccess(boolean proxyAccess) {
        this.proxyAccess = proxyAccess;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public void setAlternativeEmail(String alternativeEmail) {
        this.alternativeEmail = alternativeEmail;
    }

    public Identifier getAccountInfo() {
        return this.accountInfo;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public NotificationPreference getNotificationPreference() {
        return this.notificationPreference;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public PatientDetails getAccessLevel() {
        return this.accessLevel;
    }

    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public void setRecoveryEmail(String recoveryEmail) {
        this.recoveryEmail = recoveryEmail;
    }

    public String getForename() {
        return this.forename;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public void setDataShared(boolean dataShared) {
        this.dataShared = dataShared;
    }

    public String getCountry() {
        // Returns the stored value only when StringUtils.isNotEmpty accepts it, otherwise an empty
        // string.
        return StringUtils.isNotEmpty(this.country) ? this.country : "";
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public UserType getAccountType() {
        return this.accountType;
    }

    public void setPendingEmail(String pendingEmail) {
        this.pendingEmail = pendingEmail;
    }

    public boolean isLinked() {
        return this.linked;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * False only when both parts pass StringUtils.isNotBlank. The getters swap in "" for values
     * isNotEmpty rejects, so no null check is needed here.
     */
    public boolean hasContactDetails() {
        // Tests the values through getCounty and getCountry rather than the fields, so the
        // empty-string fallback is applied before the blank check.
        return !(StringUtils.isNotBlank(getCounty())
                && StringUtils.isNotBlank(getCountry()));
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public boolean isConsented() {
        return this.consented;
    }

    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    /**
     * Reports the stored flag only, which can differ from hasProxyAccess since that method never
     * reads it.
     */
    public boolean isProxyAccess() {
        return this.proxyAccess;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isEmailVerified() {
        return this.emailVerified;
    }

    public void setFailedLoginCount(Integer failedLoginCount) {
        this.failedLoginCount = failedLoginCount;
    }

    public boolean isMarketingOptIn() {
        return this.marketingOptIn;
    }

    public void setMaxLoginAttempts(Integer maxLoginAttempts) {
        this.maxLoginAttempts = maxLoginAttempts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDataShared() {
        return this.dataShared;
    }

    public boolean isNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setSignedUp(boolean signedUp) {
        this.signedUp = signedUp;
    }

    public boolean isSignedUp() {
        return this.signedUp;
    }

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    public boolean isLinkRequested() {
        return this.linkRequested;
    }

    public void setPractice(Practice practice) {
        this.practice = practice;
    }

    public boolean isGuardian() {
        return this.guardian;
    }

    public void setLinkRequested(boolean linkRequested) {
        this.linkRequested = linkRequested;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setAccountInfo(Identifier accountInfo) {
        this.accountInfo = accountInfo;
    }

    public boolean isSurveyCompleted() {
        return this.surveyCompleted;
    }

    public void setNotificationPreference(NotificationPreference notificationPreference) {
        this.notificationPreference = notificationPreference;
    }

    public boolean isSmsOptIn() {
        return this.smsOptIn;
    }

    public boolean isWelcomeShown() {
        return this.welcomeShown;
    }

    public void setAccessLevel(PatientDetails accessLevel) {
        this.accessLevel = accessLevel;
    }

    public boolean isReminderEnabled() {
        return this.reminderEnabled;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public void setGuardian(boolean guardian) {
        this.guardian = guardian;
    }

    public boolean isCarerAccess() {
        return this.carerAccess;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public AuthSession getSession() {
        return this.session;
    }

    public void setOptedIn(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public void setForename(String forename) {
        this.forename = forename;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return this.email;
    }

    public boolean isOptedIn() {
        return this.optedIn;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public SearchFilter getSearchFilter() {
        return this.searchFilter;
    }

    /**
     * Same field as isNotLinkedToGp.
     */
    public boolean isSuspended() {
        return this.suspended;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public Appointment getAppointment() {
        return this.appointment;
    }

    public boolean isVerificationRequired() {
        return this.verificationRequired;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getMinimumAge() {
        return this.minimumAge;
    }

    /**
     * One-way: sets true, and no method here sets it back to false.
     */
    public void markSurveyCompleted() {
        this.surveyCompleted = true;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Date getRegisteredOn() {
        return this.registeredOn;
    }

    /**
     * One-way like markSurveyCompleted; nothing here clears it.
     */
    public void markWelcomeShown() {
        this.welcomeShown = true;
    }

    public void setVerificationRequired(boolean verificationRequired) {
        this.verificationRequired = verificationRequired;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public void setSession(AuthSession session) {
        this.session = session;
    }

    public void setAccountType(UserType accountType) {
        this.accountType = accountType;
    }

    public PatientProfile2 getContactMethod() {
        return this.contactMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTown() {
        // Same fallback as getCountry: an empty string replaces any value isNotEmpty rejects.
        return StringUtils.isNotEmpty(this.town) ? this.town : "";
    }

    public void setSearchFilter(SearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public String getAlternativeEmail() {
        return this.alternativeEmail;
    }

    public void setMinimumAge(Integer minimumAge) {
        this.minimumAge = minimumAge;
    }

    public String getCounty() {
        // Same fallback; hasContactDetails reads this getter rather than the field.
        return StringUtils.isNotEmpty(this.county) ? this.county : "";
    }

    public void setConsented(boolean consented) {
        this.consented = consented;
    }

    public String getRecoveryEmail() {
        return this.recoveryEmail;
    }

    public void setRegisteredOn(Date registeredOn) {
        this.registeredOn = registeredOn;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setSmsOptIn(boolean smsOptIn) {
        this.smsOptIn = smsOptIn;
    }

    public String getPendingEmail() {
        return this.pendingEmail;
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        this.reminderEnabled = reminderEnabled;
    }

    public String getSurname() {
        return this.surname;
    }

    public void setCarerAccess(boolean carerAccess) {
        this.carerAccess = carerAccess;
    }

    public RegistrationStatus getRegistrationStatus() {
        return this.registrationStatus;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Integer getFailedLoginCount() {
        return this.failedLoginCount;
    }

    public void setContactMethod(PatientProfile2 contactMethod) {
        this.contactMethod = contactMethod;
    }

    public Integer getMaxLoginAttempts() {
        return this.maxLoginAttempts;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public int getPatientCount() {
        return this.patientCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMfaToken(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    /**
     * The memorable-word deadline (api/Account mfaDetails.mfaMemWordDeadline).
     */
    public String getMfaToken() {
        return this.mfaToken;
    }

    public void setMfaSkippable(boolean mfaSkippable) {
        this.mfaSkippable = mfaSkippable;
    }

    public boolean isMfaSkippable() {
        return this.mfaSkippable;
    }

    public void setMfaEnabled(boolean mfaEnabled) {
        this.mfaEnabled = mfaEnabled;
    }

    /**
     * Whether the memorable-word setup is to be shown (api/Account mfaDetails.mfaMemwordShowSetup).
     */
    public boolean isMfaEnabled() {
        return this.mfaEnabled;
    }

    /**
     * The MFA (memorable word) status of api/Account: 0 none, 1 set, 2 change.
     */
    public int getMfaRemaining() {
        return this.mfaRemaining;
    }

    /**
     * The date and time of the previous sign-in (api/Account lastLogin, ISO UTC).
     */
    public String getLastLogin() {
        return this.lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMfaRemaining(int mfaRemaining) {
        this.mfaRemaining = mfaRemaining;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The sign-in identity's guid: the sign-in response's endUserId, which LoginUseCase keeps in
     * pendingEmail. Sent as userId when linking with NHS login.
     */
    public String getIamGuid() {
        // Returns the pendingEmail field, the same one getPendingEmail and setPendingEmail use, so
        // changing either side changes the other.
        return this.pendingEmail;
    }

    /**
     * Adds nothing to UserAccount; an instance starts with every field at its default.
     */
    public static class DefaultUserAccount extends UserAccount {
    }
}
