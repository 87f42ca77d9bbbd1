/*
 * Drives linking an NHS login. linkGpPractice loads the user account, takes patient details from
 * the account or by ODS code, saves a PatientProfile to the cache and then starts
 * loadRegistrationStatus and loadLinkageState. loadRegistrationStatus records the practice id and
 * registration flag before calling loadUserInfo, so on that path mPracticeId is set before
 * NHSLoginUserInfo is built. Separate entry points check a stored auth state, map linkage error
 * codes and send login flags. Every subscription is added to disposables, and results reach the
 * view through the MutableLiveData fields via postSuccess and postError.
 */
package app.injection.factory

import app.authorization.SsoAuthorizationService.AccountLinkType
import androidx.lifecycle.MutableLiveData
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import app.config.Appointment
import app.config.PatientDetails
import app.config.UserAccount
import app.dates.DateUtils2 as DateUtils
import io.reactivex.rxjava3.core.Observable
import javax.crypto.SecretKey
import account.linkage.PatientProfile
import net.openid.appauth.AuthState
import app.settings2.CommunicationPreferencesUseCase
import app.profile.UserType
import registration.CurrentProfileRequest
import registration.GetOrgDetailsUseCase
import registration.OsuSelectionRequest
import registration.StoreLoginFlagsUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import app.security.DecryptSecureDataTask
import app.security.KeyStoreKeyProvider
import app.articles.StringUtils

/**
 * Responsible for handling link to NHS login with Patient Access
 */
class NhsLoginLinkViewModel(
    private val apiService: UserSessionApiService,
    private val authorizationApiService: AuthorizationApiService,
    val cacheContext: CacheManager,
    private val keyProvider: KeyStoreKeyProvider
) : BaseViewModel2() {

    /**
     * Every repository here is built once from the injected services, and all of them share the
     * same cacheContext.
     */
    private val patientRepository: CommunicationPreferencesUseCase =
        CommunicationPreferencesUseCase(
            apiService,
            cacheContext
        )

    private val practiceRepository: OsuSelectionRequest =
        OsuSelectionRequest(
            authorizationApiService,
            cacheContext
        )

    private val authStateRepository: DecryptSecureDataTask =
        DecryptSecureDataTask(
            authorizationApiService,
            cacheContext
        )

    private val registrationRepository: CurrentProfileRequest =
        CurrentProfileRequest(cacheContext)

    private val gpSessionRepository: GetOrgDetailsUseCase = GetOrgDetailsUseCase(
        apiService,
        cacheContext
    )

    private val registrationStatusRepository: StoreLoginFlagsUseCase =
        StoreLoginFlagsUseCase(
            apiService,
            cacheContext
        )

    /**
     * Set to true only when loadLinkageState completes; nothing in this class resets it.
     */
    val isLinkageCompleted: Boolean get() = mIsLinkageCompleted
    private var mIsLinkageCompleted = false

    val isProxyOnly: Boolean get() = mIsProxyOnly

    val userInfoLiveData: MutableLiveData<Resource<NHSLoginUserInfo>> = MutableLiveData()

    /**
     * Posted by checkAuthState and reset to null by clearRegistrationFlag.
     */
    val registrationFlagLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * Posted by LinkageErrorMapper after handleLinkageResult, or with an empty error message when
     * the account load fails.
     */
    val linkageErrorLiveData: MutableLiveData<Resource<NhsLinkageError>> = MutableLiveData()

    /**
     * In this class it receives only the error from linkGpPractice.
     */
    val linkageStatusLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * Written by linkGpPractice before buildRegistrationEntity runs, which reads it.
     */
    private var mIsReadyForRegistration = false
    private var mIsProxyOnly = false
    /**
     * Filled by loadRegistrationStatus; loadUserInfo falls back to an empty string while it is
     * null.
     */
    private var mPracticeId: String? = null

    /**
     * Maps patient details to the registration entity
     */
    private fun buildRegistrationEntity(patient: PatientDetails): PatientProfile {
        val patientInfo: PatientProfile = PatientProfile()
        patientInfo.details.setTitle(patient.gender)
        patientInfo.details.lastName = patient.nhsNumber
        patientInfo.details.firstName = patient.firstName
        patientInfo.details.ethnicity = patient.gender
        patientInfo.details.homeNumber = patient.address
        patientInfo.details.setMobileNumber(patient.postcode)
        patientInfo.details.postcode = patient.email

        // Otherwise registrationStatus keeps whatever value a new PatientProfile starts with.
        if (mIsReadyForRegistration) {
            patientInfo.details.registrationStatus =
                PatientProfile.PatientDetails.RegistrationStatus.READY_FOR_REGISTRATION
        }
        return patientInfo
    }

    /**
     * Loads key from keystore
     */
    private fun loadSecretKey(): SecretKey? {
        // Any failure from the key provider is printed and turned into null, and checkAuthState
        // passes that null on inside DecryptParams.
        try {
            return keyProvider.orCreateKey
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun loadUserInfo(isOnlineRegistrationEnabled: Boolean) {
        disposables.add(
            patientRepository.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ userAccount ->

                    // Proxy-only flag for the user
                    val isProxyUser = userAccount.appointment?.isRecurring != true ||
                            userAccount.appointment?.isReviewed == true ||
                            userAccount.accountType.equals(UserType.PROXY_WITHOUT_SELF_PATIENT) ||
                            userAccount.accountType.equals(UserType.PROXY_WITHOUT_PATIENTS)
                    // A missing appointment counts as proxy-only, since appointment?.isRecurring
                    // != true is then true.
                    setProxyOnly(isProxyUser)

                    // isOnlineRegistrationEnabled is the registration-ready flag from
                    // loadRegistrationStatus, or false when that load failed.
                    val userInfo = NHSLoginUserInfo(
                        userAccount.iamGuid,
                        mPracticeId ?: "",
                        userAccount.appointment,
                        isOnlineRegistrationEnabled,
                        resolveUserType(userAccount)
                    )

                    postSuccess(userInfoLiveData, userInfo)
                }) {
                    // Failure posts an error with an empty message, so observers get a result
                    // either way.
                    postError(userInfoLiveData, "")
                })
    }

    /**
     * Resolves patient user type based on date returned from back-end
     */
    private fun resolveUserType(userAccount: UserAccount): AccountLinkType {
        val appointment = userAccount.appointment

        // UNTETHERED takes precedence over the other types; appointment!! throws only when
        // isSuspended is false and the appointment is null.
        if (userAccount.isSuspended || appointment!!.isReviewed || appointment.isBookedOnline || userAccount.isVerificationRequired || userAccount.hasProxyAccess()) {
            return AccountLinkType.UNTETHERED
        }

        // Example: an inactive searchFilter with a non-recurring appointment gives ROSU; an active
        // filter or a recurring appointment gives OSU.
        return if (!userAccount.searchFilter.isActive && !appointment.isRecurring) {
            AccountLinkType.ROSU
        } else AccountLinkType.OSU
    }

    /**
     * Gets the GP practice from back-end services using odsCode and updates the registration
     * data on cache
     */
    fun linkGpPractice(odsCode: String) {
        // The account is loaded first, so the ready flag and the source of patient details are
        // settled before the profile is built.
        disposables.add(
            patientRepository.execute(null)
                .flatMap { userEntity ->
                    // Ready-for-registration flag from the account settings
                    val expedited = userEntity.appointment != null && userEntity.appointment!!.isExpedited
                    // Must be set inside flatMap, ahead of the map step, because
                    // buildRegistrationEntity reads mIsReadyForRegistration.
                    setReadyForRegistration(expedited)

                    if (userEntity.searchFilter.isActive) {
                        // With an active search filter the account's own accessLevel is used and
                        // odsCode is ignored.
                        return@flatMap Observable.just(userEntity.accessLevel)
                    }

                    gpSessionRepository.execute(odsCode)
                }
                .map { details -> buildRegistrationEntity(details) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ patientInfo ->
                    cacheContext.save(patientInfo)
                    // Both loads start only after the profile is saved to cacheContext, which
                    // registrationRepository was built on.
                    loadRegistrationStatus()
                    loadLinkageState()
                }) { postError(linkageStatusLiveData) }
        )
    }

    /**
     * Loads registration status, then the user info
     */
    fun loadRegistrationStatus() {
        // Reads the registration profile and takes its details.ethnicity as the practice id before
        // loading user info.
        disposables.add(
            registrationRepository.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ registrationEntity ->
                    mPracticeId = registrationEntity.details.ethnicity

                    // Set registration status for presentation stat
                    val isReadyForRegistration = (registrationEntity.details.registrationStatus == PatientProfile.PatientDetails.RegistrationStatus.READY_FOR_REGISTRATION)
                    loadUserInfo(isReadyForRegistration)
                }) { throwable ->
                    throwable.printStackTrace()
                    // A failed load still continues to loadUserInfo, with online registration
                    // treated as disabled.
                    loadUserInfo(false)
                })
    }

    /**
     * Sends LoginFlags(true) and ignores completion; RegistrationCheckErrorConsumer discards
     * errors.
     */
    fun requestRegistrationCheck() {
        disposables.add(
            registrationStatusRepository.execute(StoreLoginFlagsUseCase.LoginFlags(true))
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe({ }, RegistrationCheckErrorConsumer))
    }

    /**
     * Passes enabled as the second flag by name; OnlineRegistrationErrorConsumer discards errors.
     */
    fun requestOnlineRegistration(enabled: Boolean) {
        disposables.add(
            registrationStatusRepository.execute(StoreLoginFlagsUseCase.LoginFlags(second = enabled))
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe({ }, OnlineRegistrationErrorConsumer))
    }

    /**
     * Posts nothing on success and only sets isLinkageCompleted; failures go to handleError.
     */
    fun loadLinkageState() {
        disposables.add(
            practiceRepository.execute(null)
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe({ mIsLinkageCompleted = true }
                )
                { handleError(it) })
    }

    /**
     * Maps error code from back-end to user linking error state
     */
    fun handleLinkageResult(errorCode: String?) {
        // The account is reloaded so that LinkageErrorMapper can derive the persistent-message
        // flag alongside the message for errorCode.
        disposables.add(
            patientRepository.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(LinkageErrorMapper(errorCode, this)) { postError(linkageErrorLiveData, "") })
    }

    /**
     * Checks for a valid auth state stored on cache and determines registration status
     */
    fun checkAuthState() {
        // Decrypts the auth state stored under the two SSO preference keys; an empty result means
        // there is no stored login.
        disposables.add(
            authStateRepository.execute(
                DecryptSecureDataTask.DecryptParams(
                    loadSecretKey(),
                    PreferenceKeys.ENCRYPTED_SSO_KEY,
                    PreferenceKeys.IV_SSO_KEY
                )
            )
                .compose(RxSchedulers.applySingleSchedulers())
                .subscribe({ authState ->

                    if (authState.isEmpty()) {
                        postSuccess(registrationFlagLiveData, false)
                    } else {
                        val authentication =
                            AuthState.jsonDeserialize(authState)

                        // The flag is true only when the token is unexpired and a cached
                        // UserAccount has a non-empty iamGuid; a null expiration time throws at
                        // the !!.
                        if (authentication.accessTokenExpirationTime!! > DateUtils.nowUtc().time) {
                            val userEntity =
                                cacheContext.get(UserAccount::class.java)

                            if (userEntity != null && StringUtils.isNotEmpty(userEntity.iamGuid)) {
                                postSuccess(registrationFlagLiveData, true)
                            } else {
                                postSuccess(registrationFlagLiveData, false)
                            }
                        } else {
                            postSuccess(registrationFlagLiveData, false)
                        }
                    }

                }) { postError(registrationFlagLiveData, "") })
    }

    fun setProxyOnly(isProxyOnly: Boolean) {
        mIsProxyOnly = isProxyOnly
    }

    fun setReadyForRegistration(readyForRegistration: Boolean) {
        mIsReadyForRegistration = readyForRegistration
    }

    fun clearRegistrationFlag() {
        // LiveData.setValue must be called on the main thread; null lets observers tell a cleared
        // flag from false.
        registrationFlagLiveData.setValue(null)
    }

    /**
     * Wrapper class encapsulating all linkage information needed by view based on back-end result
     */
    data class NhsLinkageError(
        val errorCodeDesc: String,
        val isShowPersistentMsg: Boolean
    )

    /**
     * Wrapper class encapsulating the user information needed by view
     */
    data class NHSLoginUserInfo(
        val iamGuid: String,
        var orgId: String?,
        val accountSettings: Appointment,
        val isOnlineRegistrationEnabled: Boolean,
        private val userType: AccountLinkType
    )
}
