/*
 * Restores and maintains a signed-in session, and rebuilds medication reminder alarms when the
 * schedule changes. The stored auth state is decrypted with a keystore key and then handed to the
 * view, or first refreshed through AppAuth, re-encrypted, saved and followed by a password login.
 * Two interval timers drive inactivity handling: one shows a sign-out message, the other refreshes
 * the session. `initialize` joins preferences, consent and the schedule, then runs loadReminders,
 * rescheduleReminders, scheduleReminderConfig and scheduleAlerts in that order, with
 * `reminderConfig` carrying the schedule between them. Subscriptions go into separate disposable
 * groups that `stop`, `pause` and `cancel` each clear on their own.
 */
package app.presenter2

import android.content.Context
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.auth.session.SignOutReason
import app.session.GlobalSettingsUseCase
import app.authorization.LoginUseCase
import app.authorization.SaveSsoSessionUseCase
import app.authorization.UserStatusRepoWrapper
import app.config.SessionConfig as PostSignInEntity
import app.consent.model.ConsentItem
import app.dates.DateUtils2
import app.environment.Environment2
import app.medication.AlarmReminder
import app.medication.MedsSchedule
import app.medication.reminders.ClearRemindersUseCase
import app.medication.reminders.GetReminderListUseCase
import app.medication.reminders.GetRemindersScheduleUseCase
import app.medication.reminders.LorbeRixAlarms
import app.medication.reminders.SaveRemindersUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.security.ClearLegacySecureDataTask
import app.security.DecryptSecureDataTask
import app.security.EncryptSecureDataTask
import app.security.KeyStoreKeyProvider
import app.study.presenter.DownloadPresenter
import app.usecase.FetchUserConsentUseCase
import com.rennevo.RenneVo
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.StoreBooleanFlagCompletable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Triple
import lorberix.FrequencyType
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import app.rx.RxSchedulers
import app.logging.ErrorLogger
import app.formatting.ReminderDateFormatter
import java.util.concurrent.TimeUnit

/**
 * The session and SSO tasks are built from services exposed by `useCasesWrapper`. The settings and
 * reminder use cases also take repositories from `repoWrapper`.
 */
class SessionPresenter2(
    private val useCasesWrapper: UseCasesWrapper,
    private val keyProvider: KeyStoreKeyProvider,
    private val repoWrapper: UserStatusRepoWrapper
) : DownloadPresenter() {
    /**
     * Kotlin initialises properties in declaration order, so these three fields must stay above
     * the task fields that are constructed from them.
     */
    private val userSessionService: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val cacheContext: CacheManager = useCasesWrapper.cacheContext
    private val authorizationService: AuthorizationApiService = useCasesWrapper.authorizationUseCase

    private val saveSsoSession = SaveSsoSessionUseCase(userSessionService, cacheContext)
    private val clearLegacySecureData = ClearLegacySecureDataTask(authorizationService, cacheContext)
    private val encryptSecureData = EncryptSecureDataTask(authorizationService, cacheContext)
    private val decryptSecureData = DecryptSecureDataTask(authorizationService, cacheContext)
    private val loginUseCase = LoginUseCase(userSessionService, cacheContext)
    private val globalSettingsUseCase = GlobalSettingsUseCase(useCasesWrapper,repoWrapper.globalSettingsRepo)

    /**
     * Holds the sign-out countdown started by setTotalSize. Only `stop` clears it.
     */
    private val countdownDisposables = CompositeDisposable()
    /**
     * Holds the session-refresh timer started by setDownloadedSize. Only `pause` clears it.
     */
    private val inactivityDisposables = CompositeDisposable()
    private val storeBooleanFlag = StoreBooleanFlagCompletable(userSessionService, cacheContext)
    private val communicationPreferences = CommunicationPreferencesUseCase(userSessionService,cacheContext)
    private val fetchUserConsent = FetchUserConsentUseCase(useCasesWrapper)
    private val remindersSchedule = GetRemindersScheduleUseCase(useCasesWrapper)


    private val getReminderList = GetReminderListUseCase(useCasesWrapper,repoWrapper.lorbeRixRepo)
    private val saveReminders = SaveRemindersUseCase(useCasesWrapper,repoWrapper.lorbeRixRepo)
    private val clearReminders = ClearRemindersUseCase(useCasesWrapper,repoWrapper.lorbeRixRepo)

    /**
     * Every reminder pipeline and the combined stream from `initialize` are added here, so
     * `cancel` stops all of them together.
     */
    private val loadDisposables = CompositeDisposable()

    /**
     * Starts as a default instance and is replaced only in `initialize`. rescheduleReminders reads
     * it later, after its asynchronous clear completes.
     */
    private var reminderConfig: MedsSchedule = MedsSchedule()

    /**
     * Reads the stored reminders and passes them to rescheduleReminders. A failed read is logged,
     * and no alarms are changed.
     */
    private fun loadReminders(context: Context) {
        loadDisposables.add(
            getReminderList.buildObservable(null)
            .compose(RxSchedulers.singleSchedulers())
            .subscribe(
                { rescheduleReminders(context, it) },
                 LogErrorConsumer2
            )
        )
    }

    /**
     * Every alarm in the fetched list is cancelled by its id and type before the stored reminders
     * are cleared. This keeps alarms from the old list from staying registered once the store is
     * replaced.
     */
    private fun rescheduleReminders(context: Context, list: List<AlarmReminder>) {
        for (alarmReminderEntity in list) {
            LorbeRixAlarms.cancelAlarm(
                context,
                alarmReminderEntity.alarmId,
                alarmReminderEntity.type
            )
        }

        loadDisposables.add(
            clearReminders.buildObservable(null).compose(RxSchedulers.completableSchedulers())
                .subscribe(
                    {
                        // If the new schedule has no entries, the stored reminders stay cleared
                        // and no new alarms are set.
                        if (reminderConfig.schedule.isNotEmpty()) {
                            scheduleReminderConfig(context, reminderConfig)
                        }
                    },
                     LogWarningConsumer
                )
        )
    }

    /**
     * The login uses the PASSWORD method and whatever getSecretKey returns, which may be null. A
     * success value is discarded by PostSignInConsumer. Any error shows the manual sign-out
     * message.
     */
    private fun postSignIn(){
        disposables.add(
            loginUseCase.login(LoginUseCase.LoginArgs(LoginUseCase.LoginMethod.PASSWORD, getSecretKey()))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(PostSignInConsumer,
                    {
                        view?.showMessage(SignOutReason.MANUAL_SIGN_OUT.type)
                    }
                )
        )
    }

    /**
     * Any exception from the keystore is swallowed and turned into null. Callers therefore pass a
     * null key onward instead of failing here.
     */
    private fun getSecretKey() = try{
        keyProvider.getOrCreateKey()
    }catch (e:Exception){
        null
    }

    /**
     * Does nothing when authState is null. A new AuthorizationService is created for each call and
     * disposed inside the callback, once the refresh has finished.
     */
    private fun refreshToken(authState: AuthState?) {
        if(authState !=null) {
            try {
                val authService = AuthorizationService(RenneVo.getAppContext())
                authState.performActionWithFreshTokens(
                    authService, { _, _, ex ->
                        authService.dispose()
                        if (ex != null) {
                            // The refresh error is not logged. The view only receives the manual
                            // sign-out message.
                            view?.showMessage(SignOutReason.MANUAL_SIGN_OUT.type)
                        }
                        // This check is separate from the error check above. Even after an error,
                        // the state still reaches the view and is persisted whenever authState.getAccessToken()
                        // is non-empty.
                        if (StringUtils.isNotEmpty(authState.getAccessToken())) {
                            // The view gets the refreshed state first. persistSession then stores
                            // it, and that chain ends by calling postSignIn.
                            view?.handleAuthResponse(authState)
                            persistSession(authState)
                        }
                    })
            } catch (e: Exception) {
                // Covers exceptions thrown while creating the service or starting the refresh,
                // before any callback runs.
                view?.showMessage(SignOutReason.MANUAL_SIGN_OUT.type)
            }
        }
    }

    /**
     * The legacy data is cleared, the value is encrypted under the SSO key and IV preference keys,
     * and the SSO session is saved. postSignIn is called from the first handler. Errors go to
     * LogErrorConsumer, so they are logged and no sign-in follows.
     */
    private fun persistSession(authState: AuthState?) {
        // The key, the serialized state and the SSO client are all evaluated when this chain is
        // built, not when each andThen step runs. The three steps run strictly one after another,
        // and a failure skips the remaining steps.
        disposables.add(
            clearLegacySecureData.execute(null)
                .andThen(
                    encryptSecureData.execute(
                        EncryptSecureDataTask.EncryptParams(
                            getSecretKey(),
                            PreferenceKeys.ENCRYPTED_SSO_KEY,
                            PreferenceKeys.IV_SSO_KEY,
                            authState?.jsonSerializeString()
                        )
                    )
                )
                .andThen(
                    saveSsoSession.buildCompletable(
                        SaveSsoSessionUseCase.SsoSaveParams(
                            authState,
                            Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
                        )
                    )
                )
                .compose(RxSchedulers.completableSchedulers())
                .subscribe( { postSignIn() }, LogErrorConsumer)
        )
    }

    /**
     * Decrypts the stored state and refreshes its tokens, so a successful run ends in
     * persistSession and postSignIn. Decryption errors are dropped silently. setDownloadedSize
     * calls this on its first timer tick.
     */
    fun refreshSessionAndStart() {
        disposables.add(
            decryptSecureData.execute(
                DecryptSecureDataTask.DecryptParams(
                    getSecretKey(),
                    PreferenceKeys.ENCRYPTED_SSO_KEY,
                    PreferenceKeys.IV_SSO_KEY
                ))
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { authState ->
                        if (StringUtils.isNotEmpty(authState)) {
                            // The string is parsed with AppAuth's jsonDeserialize, the counterpart
                            // of the jsonSerializeString call used in persistSession.
                            refreshToken(AuthState.jsonDeserialize(authState!!))
                        } else {
                            view?.showMessage(SignOutReason.MANUAL_SIGN_OUT.type)
                        }
                    },
                    { _ ->
                    }
                )
        )
    }

    /**
     * Performs the same decryption as refreshSessionAndStart, but gives the deserialized state
     * straight to the view, without refreshing or re-saving it. Decryption errors are ignored here
     * as well.
     */
    override fun start() {
        disposables.add(
            decryptSecureData.execute(
                DecryptSecureDataTask.DecryptParams(
                    getSecretKey(),
                    PreferenceKeys.ENCRYPTED_SSO_KEY,
                    PreferenceKeys.IV_SSO_KEY
                ))
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    {
                            resultSso ->
                        if (StringUtils.isNotEmpty(resultSso)) {
                            view?.handleAuthResponse(AuthState.jsonDeserialize(resultSso!!))
                        } else {
                            view?.showMessage(SignOutReason.MANUAL_SIGN_OUT.type)
                        }
                    },
                    { _ ->
                    }
                )
        )
    }

    /**
     * Converts the configured interval from seconds to milliseconds, so an intervalSeconds of 300
     * becomes a countdown of 300000. If settings fail to load, the view receives 0.
     */
    override fun complete() {
        disposables.add(
            globalSettingsUseCase.loadGlobalSettings(null)
                .compose(RxSchedulers.observableSchedulers()).subscribe(
                    { timeoutLength -> view?.onCountdown(TimeUnit.SECONDS.toMillis(timeoutLength.intervalSeconds.toLong())) },
                    { _ -> view?.onCountdown(TimeUnit.SECONDS.toMillis(0L)) }
                )
        )
    }

    /**
     * combineLatest emits only after all three sources have emitted at least once. After that it
     * emits again whenever any one of them emits, reusing the latest values from the other two. A
     * later change to any source can therefore re-run the checks below.
     */
    override fun initialize(context: Context?) {
        loadDisposables.add(
            Observable.combineLatest(
                communicationPreferences.buildObservable(null),
                fetchUserConsent.buildConsentFlow(null),
                remindersSchedule.getSchedule(null),
                //Combine prefs, consent and schedule into a single object
                { t1, t2, t3 -> Triple(t1, t2, t3) }
        ).compose(RxSchedulers.observableSchedulers())
                .subscribe(
                    { triple ->
                        val user = triple.first
                        val consent = triple.second
                        val schedule = triple.third

                        // Evaluates to false when the user or the appointment is null, or when
                        // isFollowUpBooked is false.
                        val followUpBooked =
                            user?.appointment != null && (user?.appointment?.isFollowUpBooked
                                ?: false)
                        // Elvis binds tighter than &&, so this reads as (management opted in ?:
                        // false) && (reminder opted in ?: false). Both consent types are required,
                        // and a null consent gives false.
                        val remindersOptedIn = consent?.isOptedIn(ConsentItem.ConsentType.MedicationManagement) ?: false &&
                                consent?.isOptedIn(ConsentItem.ConsentType.MedicationReminder) ?: false
                        schedule?.let {
                            // All four conditions must hold. The isLastUpdateDateTimeChanged check
                            // stops each repeated emission from rebuilding alarms for an unchanged
                            // schedule.
                            if (followUpBooked && remindersOptedIn && it.isLastUpdateDateTimeChanged && context != null) {

                                // The schedule must be stored before loadReminders starts, because
                                // rescheduleReminders reads it only after the fetch and clear have
                                // completed.
                                reminderConfig = it
                                loadReminders(context)
                            }
                        }
                    },
                    LogErrorConsumer3
                )
        )
    }

    /**
     * Accepts the login result and discards it. Only the error path of postSignIn has a visible
     * effect.
     */
    private object PostSignInConsumer : Consumer<PostSignInEntity> {
        override fun accept(t: PostSignInEntity) {
            // No ops
        }
    }

    private object IgnoreErrorConsumer2 : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Ignore
        }
    }

    /**
     * Each of these logging consumers is a stateless singleton. The numbered variants have
     * identical bodies and differ only in which subscription uses them.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.logError(t)
        }
    }

    private object LogErrorConsumer2 : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.logError(t)
        }
    }

    /**
     * Logs at warning level. It is used when clearing reminders fails, and in that case no new
     * reminders are saved or scheduled.
     */
    private object LogWarningConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.logWarning(t)
        }
    }

    private object LogErrorConsumer3 : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.logError(t)
        }
    }

    private object LogErrorConsumer4 : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.logError(t)
        }
    }


    /**
     * Reads the stored reminders and splits them into three lists by matching each type against a
     * frequency label. Reminders that match none of the three labels are skipped. An empty result
     * does nothing. Otherwise all three reset calls run, each possibly with an empty list.
     */
    private fun scheduleAlerts(context: Context) {
        loadDisposables.add(
            getReminderList.buildObservable(null)
            .compose(RxSchedulers.singleSchedulers())
            .subscribe(
                { reminders ->

                    if (reminders.isNotEmpty()) {

                        val dailyReminders = ArrayList<AlarmReminder>()
                        for (reminderEntityList in reminders) {
                            if (reminderEntityList.type == FrequencyType.DailyFrequency.label)
                                dailyReminders.add(reminderEntityList)
                        }
                        //Reset Alarms for Daily Reminders
                        ReminderDateFormatter.formatter.resetDailyAlarms(context,
                            dailyReminders
                        )


                        val specificIntervalReminders = ArrayList<AlarmReminder>()
                        for (reminderEntityList in reminders) {
                            if (reminderEntityList.type == FrequencyType.AtSpecificIntervalFrequency.label)
                                specificIntervalReminders.add(reminderEntityList)
                        }
                        //Reset Alarms for At Specific Interval
                        ReminderDateFormatter.formatter.resetIntervalAlarms(context,
                            specificIntervalReminders
                        )


                        val specificDaysWeekReminders = ArrayList<AlarmReminder>()
                        for (reminderEntityList in reminders) {
                            if (reminderEntityList.type == FrequencyType.AtSpecificDaysOfWeekFrequency.label)
                                specificDaysWeekReminders.add(reminderEntityList)
                        }
                        //Reset Alarms for At Specific Days of Week
                        ReminderDateFormatter.formatter.resetDaysOfWeekAlarms(context,
                            specificDaysWeekReminders
                        )

                    }

                },
                 LogErrorConsumer4
            )
        )
    }

    /**
     * Saves the schedule first and only then calls scheduleAlerts. Alarms are therefore rebuilt
     * from what was stored, not from the schedule object directly.
     */
    private fun scheduleReminderConfig(context: Context, schedule: MedsSchedule) {
        loadDisposables.add(
            saveReminders.buildObservable(schedule)
            .compose(RxSchedulers.completableSchedulers())
            .subscribe(
                { scheduleAlerts(context) },
                 LogErrorConsumer
            )
        )
    }

    /**
     * RxJava's clear disposes the timers but leaves the group usable, so later countdowns can
     * still be added.
     */
    override fun stop(){
        countdownDisposables.clear()
    }

    override fun pause() {
        inactivityDisposables.clear()
    }

     /**
      * A startTime of -1 means no start is recorded, and nothing happens. For example, with
      * startTime 1000 and timeoutMillis 60000: at now 61000 the elapsed time is 60000, which
      * reaches the limit and triggers sign-out. At now 31000 the elapsed time is 30000, so a 30000
      * ms countdown starts.
      */
     override fun updateProgress(startTime: Long, timeoutMillis: Long) {
        val nowUtc = DateUtils2.nowUtc()
        val currentTime = nowUtc.time
        val timeOut = currentTime - startTime
        if (startTime != -1L && timeOut >= timeoutMillis) {

            // This subscription is not added to any disposable group, so stop, pause and cancel do
            // not cancel it. The inactivity message is shown whether storing the flag succeeds or
            // fails.
            storeBooleanFlag.execute(false)
                .doOnComplete { view?.showMessage(SignOutReason.USER_IN_ACTIVE_SIGN_OUT.type) }
                .subscribe({}, { t ->
                    ErrorLogger.logError(t)
                    view?.showMessage(SignOutReason.USER_IN_ACTIVE_SIGN_OUT.type)
                })

        } else if (startTime != -1L) {
            // The remaining time is passed on, so the countdown fires when the full timeout would
            // have elapsed.
            setTotalSize(timeoutMillis - timeOut)
        }
    }

    /**
     * Observable.interval emits 0 after delayMillis and then repeats every delayMillis. Only tick
     * 0 shows the message, but the timer keeps running until countdownDisposables is cleared.
     */
    override fun setTotalSize(delayMillis: Long) {

        countdownDisposables.add(
            Observable.interval(delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.observableSchedulers()).subscribe { aLong ->
                    if (aLong == 0L) {
                        view?.showMessage(SignOutReason.USER_IN_ACTIVE_SIGN_OUT.type)
                    }
                })
    }

    /**
     * Works like setTotalSize, but its first tick refreshes the session instead of showing a
     * message. The timer runs until `pause` clears it.
     */
    override fun setDownloadedSize(delayMillis: Long) {

        inactivityDisposables.add(
            Observable.interval(delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.observableSchedulers()).subscribe { aLong ->
                    if (aLong == 0L) {
                        refreshSessionAndStart()
                    }
                })
    }

    /**
     * Stops only the reminder and `initialize` pipelines. The inherited `disposables` and both
     * timer groups are left running.
     */
    override fun cancel() {
        loadDisposables.clear()
    }
}
