/*
 * Drives a dashboard screen through the ProfileView interface. Attaching a view starts several
 * independent RxJava loads: the user account, notification cards, a header model, a stored
 * preference write and a remote config value. Each result becomes calls on the view. The account
 * result fans out in applyPatientDetails into further loads: promo cards, consent preferences, the
 * care category card, a stored flag and a medication list. A separate chain of prompt checks runs
 * in sequence, where each check either shows its prompt or starts the next check. Every
 * subscription is added to the shared disposable set and given threads by RxSchedulers.
 */
package app.home;

import android.content.Context;
import android.util.Pair;

import analytics2.AnalyticsTracker;

import app.appointment.CareCategoryModel;
import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.domain.ConsentUseCase;
import app.banners.CardCollection;
import app.booking.CategoriesLoader;
import app.booking.messages.BookingFlags;
import app.client.DashboardTab;
import app.config.Appointment;
import app.config.EnabledFlag2;
import app.config.PatientProfile2;
import app.config.ResearchManagerConfig;
import app.config.SearchFilter;
import app.config.UserAccount;
import app.config2.RemoteConfig;
import app.consent.model.ConsentItem;
import app.consent.model.ConsentPreferences;
import app.flags.ViewState;
import app.http2.ApiException;
import app.imagerow.ScreenModel;
import app.mapper2.CompositeMapper;
import app.mapping3.SettingsMapper;
import app.mapping6.ItemsResponseMapper;
import app.mappers.ProviderListMapper;
import app.medication.MedicationReminderList;
import app.medication.reminders.GetRemindersUseCase;
import app.medication.reminders.MedicationReminderListUseCase;
import app.medication.reminders.SaveDrugNameUseCase;
import app.model2.AccessStatus;
import app.model4.CategoryGroup;
import app.content.model.TopicGroup;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import app.reminders.usecase.FileSystemFlagQuery;
import app.reminders.usecase.FileSystemFlagReset;
import app.reminders.usecase.LocalReminderListUseCase;
import app.reminders.usecase.ReminderClearUseCase;
import app.reminders.usecase.ReminderFetchUseCase;
import app.rx.RxSchedulers;
import app.security.CheckSecureDataTask;
import app.security.SaveBooleanFlagTask;
import app.security.usecase.ClearFileSystemSecureUseCase;
import app.security.usecase.FileSystemSecureCheckUseCase;
import app.alvonia.mapping.SectionMapper;
import app.usecase.FetchUserConsentUseCase;
import app.usecase.GetUserTrackingUseCase;
import app.usecase.MarketingPreferenceUseCase;
import app.usecase2.ActiveCheckUseCase;
import app.usecase2.HomeRepoWrapper;
import app.usecase2.MarkSeenUseCase;
import app.settings2.CommunicationPreferencesUseCase;
import app.settings2.DefaultSettingsUseCase;
import app.user.EmailMigrationUseCase;
import app.user.PhoneMigrationUseCase;
import app.usertracking.UserTrackingCombiner;
import app.usertracking.UserTrackingFetchUseCase;
import app.widget.WidgetPrefs;

import account.linkage.ToggleState;
import consent.ClearPromptConsent;
import wellenia.PromoCardRepository;
import promo.PromoCardList;
import registration.GetStoredFlagUseCase;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import presenters.ProfileView;
import presenters.SectionPresenter;

import retrofit2.Response;

public class HomePresenter extends SectionPresenter<ProfileView> {

    /**
     * Every AnalyticsTracker.reportError call in this class passes this value as its source. The
     * second string names the operation that failed, so reports can be grouped by the method that
     * raised them.
     */
    private final String tag = "HomePresenter";

    /**
     * Each collaborator below is assigned exactly once, in the constructor, and never reassigned.
     * To follow a call, go by the field's declared type, not its name. For example,
     * loadDynamicPromo reaches cardRepository, which is a ConsentUseCase.
     */
    private ConsentUseCase cardRepository;
    private GetUserTrackingUseCase checkResearchPrompt;

    private PhoneMigrationUseCase appointmentRepository;

    private ActiveCheckUseCase dashboardRepository;
    private DefaultSettingsUseCase sessionManager;
    private ProviderListMapper notificationMapper;

    private MedicationReminderListUseCase phoneRepository;

    private SaveBooleanFlagTask osMessageRepository;
    private ClearFileSystemSecureUseCase gpRepository;
    private GetStoredFlagUseCase emailRepository;

    private LocalReminderListUseCase consentRepository;


    private MarkSeenUseCase loadPatientFromSession;
    private SectionMapper cardMapper;

    private FetchUserConsentUseCase nhsLinkRepository;
    private UserTrackingCombiner biometricRepository;
    /**
     * The account stream. checkResearchManagerPromptStatus, checkMedicationAssistantPromptStatus,
     * onLinkOsuUser, checkLorbeRixMedicationChanged, attachView and loadDynamicPromo each
     * subscribe to their own execute(null) call, so each gets a separate subscription.
     */
    private CommunicationPreferencesUseCase patientRepository;

    private GetRemindersUseCase settingsRepository;

    private ReminderFetchUseCase medicationRepository;
    private CompositeMapper linkRepository;
    private CategoriesLoader messageRepository;

    private ReminderClearUseCase reminderRepository;
    private SaveDrugNameUseCase researchRepository;
    private MarketingPreferenceUseCase checkDynamicPromo;
    private ClearPromptConsent checkOsMessage;
    private EmailMigrationUseCase checkNhsNumberPrompt;

    private FileSystemSecureCheckUseCase nhsNumberRepository;
    private PromoCardRepository checkPhoneMigration;

    /**
     * Its fetchUserTracking stream feeds two checks, where it is paired with the account, and
     * loadPatientData, where it is mapped to a ScreenModel.
     */
    private UserTrackingFetchUseCase consentPromptRepository;

    private FileSystemFlagReset migrationRepository;
    private SettingsMapper checkEmailMigration;
    private FileSystemFlagQuery prefRepository;
    private CheckSecureDataTask reminderCardRepository;
    /**
     * Builds every collaborator from services taken out of the first wrapper. Some collaborators
     * take that whole wrapper rather than its services. The second wrapper is used only for the
     * global settings repository handed to sessionManager.
     */
    public HomePresenter(UseCasesWrapper useCasesWrapper, HomeRepoWrapper useCasesWrapper2) {

        AuthorizationApiService authorizationApiService = useCasesWrapper.getAuthorizationUseCase();
        UserSessionApiService appointmentApiService = useCasesWrapper.getUserSessionApiService();
        CacheManager cacheManager = useCasesWrapper.getCacheContext();

        patientRepository = new CommunicationPreferencesUseCase(appointmentApiService, cacheManager);
        consentRepository = new LocalReminderListUseCase(appointmentApiService, cacheManager);
        medicationRepository = new ReminderFetchUseCase(appointmentApiService, cacheManager);
        reminderRepository = new ReminderClearUseCase(appointmentApiService, cacheManager);
        loadPatientFromSession = new MarkSeenUseCase(appointmentApiService, cacheManager);
        appointmentRepository = new PhoneMigrationUseCase(appointmentApiService, cacheManager);
        checkNhsNumberPrompt = new EmailMigrationUseCase(appointmentApiService, cacheManager);
        dashboardRepository = new ActiveCheckUseCase(appointmentApiService, cacheManager);
        checkOsMessage = new ClearPromptConsent(appointmentApiService, cacheManager);
        cardMapper = new SectionMapper();
        checkDynamicPromo = new MarketingPreferenceUseCase(appointmentApiService, cacheManager);
        nhsLinkRepository = new FetchUserConsentUseCase(useCasesWrapper);
        checkResearchPrompt = new GetUserTrackingUseCase(appointmentApiService, cacheManager);
        biometricRepository = new UserTrackingCombiner(useCasesWrapper);
        emailRepository = new GetStoredFlagUseCase(appointmentApiService, cacheManager);
        settingsRepository = new GetRemindersUseCase(useCasesWrapper);
        checkEmailMigration = new SettingsMapper();
        // cardRepository and reminderCardRepository are built on the authorization service. All
        // other service-backed collaborators get the user session service, together with the same
        // CacheManager.
        cardRepository = new ConsentUseCase(authorizationApiService, cacheManager);
        checkPhoneMigration = new PromoCardRepository(appointmentApiService, cacheManager);
        consentPromptRepository = new UserTrackingFetchUseCase(appointmentApiService, cacheManager);
        sessionManager = new DefaultSettingsUseCase(useCasesWrapper, useCasesWrapper2.getGlobalSettingsAndRegexRepo());
        linkRepository = new CompositeMapper();
        phoneRepository = new MedicationReminderListUseCase(useCasesWrapper);
        researchRepository = new SaveDrugNameUseCase(useCasesWrapper);
        migrationRepository = new FileSystemFlagReset(useCasesWrapper);
        prefRepository = new FileSystemFlagQuery(useCasesWrapper);

        messageRepository = new CategoriesLoader(appointmentApiService, cacheManager);
        reminderCardRepository = new CheckSecureDataTask(authorizationApiService, cacheManager);
        osMessageRepository = new SaveBooleanFlagTask(appointmentApiService, cacheManager);
        notificationMapper = new ProviderListMapper();
        gpRepository = new ClearFileSystemSecureUseCase(useCasesWrapper);
        nhsNumberRepository = new FileSystemSecureCheckUseCase(useCasesWrapper);


    }


    /**
     * The last step of the prompt chain. Its success and error handlers start no further check.
     */
    @Override
    public void checkWidgetPromptStatus() {

        // The Single<Boolean> from nhsNumberRepository goes through bindConsentPrompt. When it is
        // true, the gpRepository completable must finish before true reaches showNhsNumberPrompt.
        // When it is false, it passes straight through.
        getDisposables().add(nhsNumberRepository.execute(null)
                .flatMap(bindConsentPrompt -> bindConsentPrompt(bindConsentPrompt))
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(showNhsNumberPrompt -> showNhsNumberPrompt(showNhsNumberPrompt),
                        handleWidgetPromptError -> handleWidgetPromptError(handleWidgetPromptError))
        );
    }
    /**
     * Pairs the account with the tracking config. If either source emits again after both have
     * emitted once, combineLatest pairs the newest values and handleResearchCheck runs again,
     * which can restart the rest of the chain.
     */
    @Override
    public void checkResearchManagerPromptStatus() {
        getDisposables().add(Observable.combineLatest(
                patientRepository.execute(null),
                consentPromptRepository.fetchUserTracking(null),
                Pair::new)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(userDetailsPair -> handleResearchCheck(userDetailsPair),
                        error -> handleResearchPromptError(error)));
    }

    /**
     * Same pairing as checkResearchManagerPromptStatus, with a different decision and a different
     * next step: this check falls through to checkNhsNumberPromptStatus.
     */
    @Override
    public void checkMedicationAssistantPromptStatus() {
        getDisposables().add(Observable.combineLatest(
                patientRepository.execute(null),
                consentPromptRepository.fetchUserTracking(null),
                Pair::new)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(userDetailsPair -> handleMedicationAssistantCheck(userDetailsPair),
                        error -> handleMedicationAssistantError(error)));
    }

    /**
     * Shows the discard prompt only when the config's limits are visible and the account passes
     * isGpLinked. In every other case control moves on to the NHS number check.
     */
    private void handleMedicationAssistantCheck(Pair<UserAccount, ResearchManagerConfig> userDetailsPair) throws Throwable {
        UserAccount userAccount = userDetailsPair.first;
        ResearchManagerConfig researchManagerPrompt = userDetailsPair.second;

        if (researchManagerPrompt.getLimits().isVisible() && isGpLinked(userAccount)) {
            getView().showDiscardPrompt();
        } else {
            checkNhsNumberPromptStatus();
        }
    }

    /**
     * Reports the error, continues the chain and only then calls handleError. Because of this
     * order, a failure here never stops the later prompts from being checked.
     */
    private void handleMedicationAssistantError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "checkMedicationAssistantPromptStatus");
        checkNhsNumberPromptStatus();
        handleError(error);
    }

    /**
     * Reports and hands off to handleError. As the chain's final step, it starts nothing else.
     */
    private void handleWidgetPromptError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "checkWidgetPromptStatus");
        handleError(error);
    }
    /**
     * Keeps the chain moving on failure by going on to the content preference check, the same step
     * the negative branch of handleResearchCheck takes.
     */
    private void handleResearchPromptError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "checkResearchManagerPromptStatus");
        getContentPreferencePromptStatus();
        handleError(error);
    }
    /**
     * Requires both flags. The entity must be active and the account must pass isMarketingPending
     * for showAllergies. Otherwise the content preference check runs.
     */
    private void handleResearchCheck(Pair<UserAccount, ResearchManagerConfig> userDetailsPair) throws Throwable {
        UserAccount userAccount = userDetailsPair.first;
        ResearchManagerConfig researchManagerPrompt = userDetailsPair.second;

        if (researchManagerPrompt.getResearchManagerPromptEntity().isActive() && isMarketingPending(userAccount)) {
            getView().showAllergies();
        } else {
            getContentPreferencePromptStatus();
        }
    }
    /**
     * Guards against a null appointment before reading it. Example: a video-call, reschedulable
     * appointment on an account without proxy access that is not a guardian gives true. Making the
     * account a guardian gives false.
     */
    private boolean isMarketingPending(UserAccount userAccount) {
        return userAccount.getAppointment() != null &&
                userAccount.getAppointment().isVideoCall() &&
                !userAccount.hasProxyAccess() &&
                userAccount.getAppointment().isReschedulable() &&
                !userAccount.isGuardian();
    }
    /**
     * Error path for loadConsentPrompt's stream. It shares handling with the synchronous catch in
     * that method, so both failure kinds behave the same.
     */
    private void handleResearchPromptError2(Throwable error) throws Throwable {
        handleUserConsentError(error);
    }


    /**
     * Calls showAddress, the same view call applyMedicationState makes on its positive branch, so
     * the view ends in that state even when the consent preferences cannot be loaded.
     */
    private void handleUserConsentError(Throwable error) {
        getView().showAddress();
        AnalyticsTracker.reportError(error, tag, "getUserConsent");
    }

    /**
     * The gpRepository completable runs only when the flag is true. If it fails, the error
     * replaces the true value and goes to handleWidgetPromptError.
     */
    private SingleSource<Boolean> bindConsentPrompt(Boolean showNhsNumberPrompt) throws Throwable {
        return showNhsNumberPrompt ?
                gpRepository.execute(null)
                        .andThen(Single.just(showNhsNumberPrompt)) : Single.just(showNhsNumberPrompt);
    }
    /**
     * Runs the appointmentRepository completable. Success is a no-op and only failures are
     * reported.
     */
    @Override
    public void onPhoneMigrationMessageShown() {
        getDisposables().add(appointmentRepository.execute(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> handlePhoneMigrationMessageShown(),
                        error -> handlePhoneMigrationError(error)));
    }
    /**
     * Same shape as onPhoneMigrationMessageShown, using the checkNhsNumberPrompt completable and
     * its own error label.
     */
    @Override
    public void onEmailMigrationMessageShown() {
        getDisposables().add(checkNhsNumberPrompt.execute(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> handleEmailMigrationMessageShown(),
                        error -> handleEmailMigrationError(error)));

    }
    /**
     * Each account emission passes the access level's email to the view.
     */
    @Override
    public void onLinkOsuUser() {
        getDisposables().add(patientRepository.execute(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(userAccount -> showDiscoveryCard(userAccount),
                        error -> handleOsuLinkError(error)));
    }



    /**
     * Reads the EnabledFlag2 from checkResearchPrompt. An enabled flag shows settings and stops
     * the chain there. A disabled flag moves on to checkLorbeRixMedicationChanged.
     */
    @Override
    public void getContentPreferencePromptStatus() {
        getDisposables().add(checkResearchPrompt.getUserTracking(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(patientSettings -> handlePatientSettings(patientSettings),
                        error -> handleContentPreferenceError(error))

        );
    }
    /**
     * Makes two view calls synchronously before any data arrives. It then waits until both the
     * remote config and the mapped category have emitted, and showPatientCard receives them as a
     * pair.
     */
    @Override
    public void loadCareCategoryCard() {
        ProfileView patient = getView();
        patient.navigateBack();
        patient.showPhoto();
        // The category stream is mapped through notificationMapper before pairing, so the pair's
        // second element is already a CareCategoryModel.
        getDisposables().add(Observable.combineLatest(
                sessionManager.execute(null),
                messageRepository.execute(null)
                        .map(categoryGroup -> mapPatientSummary(categoryGroup)), Pair::new)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(userDetailsPair -> showPatientCard(userDetailsPair),
                        error -> handleOsMessageError(error)));
    }


    private CareCategoryModel mapPatientSummary(CategoryGroup patientSummary) throws Throwable {
        return notificationMapper.map(patientSummary);
    }
    /**
     * Branches on the flag. If it is true the settings prompt is shown; if it is false the next
     * check in the chain starts.
     */
    private void handlePatientSettings(EnabledFlag2 patientSettings) throws Throwable {
        if (patientSettings.isEnabled()) {
            getView().showSettings();
        } else {
            checkLorbeRixMedicationChanged();
        }
    }
    /**
     * Reports, lets handleError react, then continues with the medication-change check, so a
     * failure does not end the chain.
     */
    private void handleContentPreferenceError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "getContentPreferencePromptStatus");
        handleError(error);
        checkLorbeRixMedicationChanged();
    }
    /**
     * Reads the account again to decide whether medication reminder changes need loading.
     */
    @Override
    public void checkLorbeRixMedicationChanged() {
        getDisposables().add(patientRepository.execute(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(user -> handlePatientForReminders(user),
                        error -> handleLorbeRixError(error)));
    }

    /**
     * Does not call handleError. It only reports and skips ahead to the widget prompt check.
     */
    private void handleLorbeRixError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "checkLorbeRixMedicationChanged");
        checkWidgetPromptStatus();
    }
    /**
     * The null checks on the account and its appointment make a missing value take the else
     * branch, so a null account goes on to checkWidgetPromptStatus.
     */
    private void handlePatientForReminders(UserAccount account) throws Throwable {
        if (account != null && account.getAppointment() != null && account.getAppointment().isFollowUpBooked()) {
            loadReminderChanges();
        } else {
            checkWidgetPromptStatus();
        }
    }
    /**
     * The try catches exceptions thrown while the stream is being built. Those are only reported,
     * and the chain does not continue.
     */
    private void loadReminderChanges() {
        try {
            getDisposables().add(phoneRepository.getMedicationReminders(null)
                    .map(ItemsResponseMapper::mapItems)
                    .compose(RxSchedulers.observableSchedulers())
                    .subscribe(newReminders -> showReminderList(newReminders),
                            error -> handleReminderModifiedError(error)));
        } catch (Exception e) {
            AnalyticsTracker.reportError(e, tag, "checkRemindersMedicationModified");
        }
    }
    /**
     * A non-empty list is shown and ends the chain. Only an empty list continues to the widget
     * prompt check.
     */
    private void showReminderList(List newReminders) throws Throwable {
        if (!newReminders.isEmpty()) {
            getView().showItems(newReminders);
        } else {
            checkWidgetPromptStatus();
        }
    }
    /**
     * Reports only. Unlike the other chain handlers, a failed reminder load leaves the widget
     * prompt unchecked.
     */
    private void handleReminderModifiedError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "checkRemindersMedicationModified");
    }
    /**
     * Always calls showContacts first. After that, an ApiException whose response code is 403
     * calls navigateBack. A 500 response, a null response or a non-API error calls clearErrors
     * instead.
     */
    private void handleOsMessageError(Throwable error) throws Throwable {
        ProfileView patient = getView();
        patient.showContacts();

        if(error instanceof ApiException){
            Response response = ((ApiException)error).getResponse();
            if(response != null && response.code() == HttpURLConnection.HTTP_FORBIDDEN){
                getView().navigateBack();
            }else
                patient.clearErrors();
        }else
        patient.clearErrors();
    }
    /**
     * Always calls showContacts. Before showing the appointment, it overwrites the model's
     * referral URL from the remote config.
     */
    private void showPatientCard(Pair<RemoteConfig, CareCategoryModel> userDetailsPair) throws Throwable {
        CareCategoryModel careCategoryModel = userDetailsPair.second;

        ProfileView patient = getView();
        patient.showContacts();

        // When getResearchEnabled() is true, the config's referral URL is copied. When it is
        // false, an empty string is set, so an earlier value on the model never survives.
        careCategoryModel.setNhsReferralUrl(userDetailsPair.first.getResearchEnabled() ?
                userDetailsPair.first.getNhsReferralUrl() : "");
        patient.showAppointment(careCategoryModel);
    }

    /**
     * Emits a fresh filtered list whenever either the cached list or the remote status changes,
     * once both have emitted.
     */
    private Observable<List<AccessStatus>> buildCardSources() {
        return Observable.combineLatest(consentRepository.getCachedReminders(null),
                medicationRepository.fetchReminder(null),
                (cachedCards, remoteCards) -> removeAlreadyShownCard(cachedCards, remoteCards));
    }
    // Drops the remotely reported card from the cached list unless it is the empty status
    private static List removeAlreadyShownCard(List<AccessStatus> cachedCards, AccessStatus remoteCards) {
        // Example: cached [A, B] with remote B gives [A]. Remote EmptyStatus, or an empty cached
        // list, leaves the list as it is. The removal changes the list object the cached stream
        // handed over.
        if (!cachedCards.isEmpty() && !(remoteCards instanceof AccessStatus.EmptyStatus)) {
            cachedCards.remove(remoteCards);
        }
        return cachedCards;
    }
    /**
     * Combines the filtered cards with the dismissal flag from dashboardRepository. Each new
     * combination rebuilds a PromptState and applies it to the view.
     */
    @Override
    public void processNotificationMessages() {
        getDisposables().add(Observable.combineLatest(buildCardSources(),
                dashboardRepository.execute(null),
                (cards, isDismissed) -> buildPromptState(cards, (boolean) isDismissed))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(promptState -> showPromptState(promptState),
                        error -> handleNotificationError(error)));
    }
    /**
     * Immutable result of one buildPromptState pass. title and message come from a single card,
     * and flagged is independent of them.
     */
    private static class PromptState {
        private String title;
        private boolean flagged;
        private String message;
        PromptState(String title, boolean flagged, String message) {
            this.title = title;
            this.flagged = flagged;
            this.message = message;
        }
    }
    private void handleNotificationError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag,
                "processNotificationMessages");
    }
    /**
     * Scans every card. Example: with isDismissed false and cards [code 5 "T1", code 3, code 5
     * "T2"], the result is title "T2", flagged true. With isDismissed true, the title stays null
     * and flagged is still true.
     */
    private PromptState buildPromptState(List<AccessStatus> cards, boolean isDismissed) {
        String title = null;
        boolean flagged = false;
        String message = null;
        for (AccessStatus card : cards) {
            // A later code 5 card overwrites the title and message of an earlier one, so the last
            // such card in the list wins.
            if (!isDismissed && card.getCode() == 5) {
                title = card.getTitle();
                message = card.getMessage();
            }
            if (card.getCode() == 3) {
                flagged = true;
            }
        }
        return new PromptState(title, flagged, message);
    }
    /**
     * The two checks are independent. A state can show the name prompt, the date picker, both or
     * neither. A null or empty title skips showName.
     */
    private void showPromptState(PromptState promptState) {
        if (StringUtils.isNotEmpty(promptState.title)) {
            ProfileView patient = getView();
            patient.showName(promptState.title, promptState.message);
        }
        if (promptState.flagged) {
            getView().showDatePicker();
        }
    }
    /**
     * Saves true through osMessageRepository. The context is captured by the completion lambda and
     * used only after the save succeeds.
     */
    @Override
    public void onBiometricUsageAccepted(Context context) {
        getDisposables().add(osMessageRepository
                .execute(true)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> dismissBiometricPrompt(context),
                        error -> handleBiometricError(error)));
    }
    private void handleBiometricError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "onBiometricUsageAccepted");
    }
    /**
     * Disables save on the view and asks the widget helper to refresh, so the widget reflects the
     * stored value.
     */
    private void dismissBiometricPrompt(Context context) throws Throwable {
        getView().setSaveEnabled(false);
        WidgetPrefs.Helper.sendWidgetRefresh(context);
    }
    /**
     * Wraps the acceptance flag and the registration id in one params object. Success clears the
     * related cards and failure parses the server's error body.
     */
    @Override
    public void updateMarketingPreference(boolean isMarketingAccepted, String registrationId) {
        getDisposables().add(checkDynamicPromo.execute(new MarketingPreferenceUseCase.MarketingPreferenceParams(isMarketingAccepted, registrationId))
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> dismissAllCards(),
                        error -> handleMarketingError(error)));
    }
    private void dismissAllCards() throws Throwable {
        ProfileView patient = getView();
        patient.showSaved();
        patient.showAddress();
    }
    /**
     * Treats the error as an ApiException and reads its body. Example: the body
     * {"Email":["taken"]} shows "taken". An empty body, or one without "Email", shows nothing. A
     * non-API error or unparsable JSON throws, which the catch turns into showSubtitle(null).
     */
    private void handleMarketingError(Throwable error) throws Throwable {
        try {
            ApiException apiException = (ApiException) error;
            String errorBody = apiException.readErrorBody();
            if (StringUtils.isNotEmpty(errorBody)) {
                JSONObject jsonObject = new JSONObject(errorBody);
                if (jsonObject.has("Email")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Email");
                    // With org.json, isNull(0) is also true for an empty array, so an empty
                    // "Email" list shows nothing instead of throwing.
                    if (!jsonArray.isNull(0) && StringUtils.isNotEmpty(jsonArray.getString(0))) {
                        getView().showSubtitle(jsonArray.getString(0));
                    }
                }

            }
        } catch (Exception e) {
            // Any failure in parsing, including the cast above, ends here. The view is still told
            // via showSubtitle(null), so it is never left waiting.
            AnalyticsTracker.reportError(e, tag, "updateMarketingPreference");
            getView().showSubtitle(null);
        }
    }
    /**
     * Fire-and-forget. Success does nothing, and failure is only reported.
     */
    @Override
    public void saveShownModifiedReminder(final String number) {
        getDisposables().add(researchRepository.saveDrugName(number)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> {}, error -> handleSaveReminderError(error)));
    }

    /**
     * Entry point for a new view. It runs the account-driven setup and four independent loads,
     * which share no ordering once subscribed.
     */
    @Override
    public void attachView(final ProfileView view) {
        // Must run first, because getView() is used right after it and in every callback.
        super.attachView(view);
        getView().showNotes();
        getDisposables().add(patientRepository
                .execute(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(userAccount -> applyPatientDetails(userAccount),
                        error -> handleAttachError(error)));


        // These start right after the account subscription without waiting for it. Their results
        // can reach the view in any order relative to applyPatientDetails.
        processNotificationMessages();
        loadPatientData();
        loadDynamicPromo();
        loadNotifications();
    }

    private void handleAttachError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "attachView");
    }


    /**
     * A rebooked appointment makes the view visible at once with no request. Otherwise visibility
     * follows the ToggleState that emailRepository emits.
     */
    public void processNhsLinkGpMessage(final UserAccount userAccount) {
        Appointment appointment = userAccount.getAppointment();
        if (appointment != null && appointment.isRebooked()) {
            getView().setVisible(true);
        } else {

            getDisposables().add(emailRepository.execute(null)
                    .compose(RxSchedulers.observableSchedulers())
                    .subscribe(flag -> showOsuStatus(flag),
                            error -> handleNhsLinkGpError(error)));
        }
    }
    /**
     * Continues the prompt chain after loadPatientData. Success ends with setActive and starts
     * nothing else. Only an error moves on to checkMedicationAssistantPromptStatus.
     */
    public void checkStoredFlagPrompt() {
        getDisposables().add(prefRepository.execute(null)
                .flatMap(bindLorbeRix -> bindLorbeRix(bindLorbeRix))
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(showMarketingResult -> showMarketingResult(showMarketingResult),
                        handleWidgetError -> handleWidgetError(handleWidgetError))
        );
    }
    /**
     * When the flag is true, the migrationRepository completable must complete before true is
     * emitted. A failure there goes to handleWidgetError and so continues the chain.
     */
    private SingleSource<Boolean> bindLorbeRix(Boolean showLorbeRix) throws Throwable {
        if (showLorbeRix) {
            return migrationRepository.execute(null).andThen(Single.just(showLorbeRix));
        }
        return Single.just(showLorbeRix);
    }
    private void showMarketingResult(Boolean showOSUStatus) throws Throwable {
        getView().setActive(showOSUStatus);
    }

    /**
     * Continues the chain first, then passes the error to handleError.
     */
    private void handleWidgetError(Throwable error) throws Throwable {
        checkMedicationAssistantPromptStatus();
        handleError(error);
    }
    /**
     * Combines a stored Boolean with the caller's flag to decide whether save is enabled.
     * applyPatientDetails calls it with the account's guardian status.
     */
    public void checkBiometricPrompt(boolean isDismissRequired) {
        getDisposables().add(reminderCardRepository.execute(null)
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(applyMedicationFlag -> applyMedicationFlag(isDismissRequired, applyMedicationFlag),
                        handleSaveReminderError2 -> handleSaveReminderError2(handleSaveReminderError2))
        );
    }

    /**
     * Reports only. On failure the save toggle keeps its previous state.
     */
    private void handleSaveReminderError2(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "saveShownModifiedReminder");
    }

    /**
     * Save is enabled only when both inputs are false. Example: stored false and dismiss false
     * enable it. Either one true disables it.
     */
    private void applyMedicationFlag(boolean isDismissRequired, Boolean showLorbeRix) throws Throwable {
        getView().setSaveEnabled(!showLorbeRix && !isDismissRequired);
    }
    /**
     * After the reminder clear completes, the caller's shouldClose value is forwarded to
     * setLoading. On failure the view is not touched.
     */
    @Override
    public void dismissOsuNotification(boolean shouldClose) {
        getDisposables().add(reminderRepository.clearExpiredReminders(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> showMedicationPrompt(shouldClose),
                        error -> handleDismissOsuError(error)));
    }

    private void handleSaveReminderError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag,
                "saveShownModifiedReminder");

    }
    private void showMedicationPrompt(boolean shouldClose) throws Throwable {
        getView().setLoading(shouldClose);
    }

    private void handleDismissOsuError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "dismissOSUNotification");
    }
    /**
     * Runs the loadPatientFromSession completable and, on success, calls showNotes again, the same
     * call attachView makes first.
     */
    @Override
    public void closeWelcomeMessage() {
        getDisposables().add(loadPatientFromSession.execute(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> refreshPatientView(),
                        error -> handleCloseWelcomeError(error)));
    }
    private void refreshPatientView() throws Throwable {
       getView().showNotes();
    }
    private void handleCloseWelcomeError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "closeWelcomeMessage");
    }
    /**
     * Maps the tracking config to a ScreenModel through linkRepository. Both the no-header path
     * and the error path continue with checkStoredFlagPrompt.
     */
    private void loadPatientData() {
        getDisposables().add(consentPromptRepository.fetchUserTracking(null)
                .map(user -> mapPatientDetails(user))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(screenModel -> showNhsJaltaVan(screenModel),
                        error -> handleNhsJaltaVanError(error)));
    }

    /**
     * Starts the next check before reporting, so the chain goes on even when the header model
     * fails.
     */
    private void handleNhsJaltaVanError(Throwable error) throws Throwable {
        checkStoredFlagPrompt();
        AnalyticsTracker.reportError(error, tag, "checkNhsJaltaVanToShow");
    }
    /**
     * The header is shown only when it exists and at least one of its two flags is true. Otherwise
     * the chain moves on.
     */
    private void showNhsJaltaVan(ScreenModel screenModel) throws Throwable {
        if (screenModel != null && screenModel.getHeader() != null &&
                (screenModel.getHeader().getFirstFlag() || screenModel.getHeader().getSecondFlag())) {
            getView().showStatus(screenModel.getHeader());
        } else {
            checkStoredFlagPrompt();
        }
    }
    /**
     * Runs on every account emission and fans out into many view calls and further loads. Order
     * matters only where later calls depend on state set by earlier ones.
     */
    private void applyPatientDetails(UserAccount details) throws Throwable {
        // The appointment is read without a null check. A null appointment throws inside this
        // callback, and RxJava then routes the throw to handleAttachError.
        boolean shouldDisplayPaid = details.getAppointment().isPaid();
        boolean shouldDisplayBookedOnline = details.getAppointment().isBookedOnline();
        getView().setFlags(shouldDisplayPaid, shouldDisplayBookedOnline);


        // The chaperone checkbox is set only for a reviewed appointment. Otherwise the view keeps
        // its current value.
        if (details.getAppointment().isReviewed()) {
            getView().setChecked(details.getAppointment().isChaperoneRequired());
        }
        getDynamicPromoCards();
        // needsWelcome requires high risk, while shouldShowNhsJaltaVan requires not high risk. A
        // given account can therefore satisfy at most one of them.
        if (!details.isSurveyCompleted() && needsWelcome(details)) {
            getView().showDialog();
        } else {
            getView().showGroups();
        }
        // For an unlocked appointment, the title shows when the welcome has not been seen and
        // shouldShowNhsJaltaVan passes. For a locked one, it needs a non-blank user id and an
        // urgent appointment.
        if (!details.getAppointment().isLocked()) {
            if (!details.isWelcomeShown() && shouldShowNhsJaltaVan(details)) {
                getView().showTitle(details.getPendingEmail());
            } else {
                getView().dismissDialog();
            }
        } else {
            if (StringUtils.isNotBlank(details.getSession().getUserId()) && details.getAppointment().isUrgent()) {
                getView().showTitle(details.getPendingEmail());
            } else {
                getView().dismissDialog();
            }
        }
        // Loads the medication card only for a booked follow-up, so the view's selected state is
        // set only in that case.
        if (details.getAppointment() != null && details.getAppointment().isFollowUpBooked()) {
            loadMedicationCard();
        }
        // Objects.toString turns a null email into "", so applyMedicationState can call isEmpty on
        // it safely.
        loadConsentPrompt(details.isGuardian(), java.util.Objects.toString(details.getSession().getEmail(), ""), details.getAppointment().isHighRisk());
        applyPatientState(details);
        // Passes the guardian flag as isDismissRequired, so guardians never get save enabled here.
        checkBiometricPrompt(details.isGuardian());
        processNhsLinkGpMessage(details);
        showMedicationReminders(details);
    }

    private boolean needsWelcome(UserAccount user) {
        return user.getAppointment().isHighRisk() && !user.isGuardian();
    }

    /**
     * Example: a non-guardian account with a low-risk appointment and user id "u1" gives true. A
     * blank user id gives false.
     */
    private boolean shouldShowNhsJaltaVan(UserAccount user) {
        return !user.getAppointment().isHighRisk() && !user.isGuardian()
                && StringUtils.isNotBlank(user.getSession().getUserId());
    }
    /**
     * Argument order as passed by loadConsentPrompt: major is high risk, canValue is guardian and
     * statusWord is the email. Example: not opted in, not high risk, not guardian, email "" gives
     * setHighlighted(false).
     */
    private void applyMedicationState(boolean major, boolean canValue, String statusWord, ConsentPreferences rangePrefs) throws Throwable {
        if (isMarketingOptedIn(rangePrefs) || (major || canValue)) {
            getView().showAddress();
        } else {
            getView().setHighlighted(!statusWord.isEmpty());
        }
    }
    private boolean isMarketingOptedIn(ConsentPreferences patientConsents) {
        return patientConsents.isOptedIn(ConsentItem.ConsentType.Marketing);
    }
    private void handleNhsLinkGpError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "processNhsLinkGpMessage");
    }
    private void showJaltaVanFlag() throws Throwable {
        getView().setDirty(true);
    }
    private void handleResetGpCacheError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "resetLinkToGPAskNhsNumberCache");
    }
    private void handlePhoneMigrationError(Throwable throwable) throws Throwable {
        AnalyticsTracker.reportError(throwable, tag,
                "onPhoneMigrationMessageShown");
    }
    /**
     * Stream errors go to handleResearchPromptError2. Exceptions thrown while building the flow
     * are caught here. Both reach handleUserConsentError.
     */
    private void loadConsentPrompt(boolean ituser, String isPalValue, boolean isHighRisk) {
        try {
            getDisposables().add(nhsLinkRepository.buildConsentFlow(null)
                    .compose(RxSchedulers.observableSchedulers())
                    .subscribe(patientConsents -> applyMedicationState(isHighRisk, ituser, isPalValue, patientConsents), error -> handleResearchPromptError2(error)));
        } catch (Exception e) {
            handleUserConsentError(e);
        }
    }

    private void handleEmailMigrationError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "onEmailMigrationMessageShown");
    }

    /**
     * Reads the search filter once and derives several view toggles from its sub-filters. Most
     * toggles are skipped for accounts with proxy access.
     */
    private void applyPatientState(final UserAccount user) {

        SearchFilter filter = user.getSearchFilter();
        // Also true for guest bookings whatever the site filter says. Its value feeds both
        // hideKeyboard and the alert check below.
        boolean hasOsu = hasOsuLink(filter, user.getAppointment());
        if (hasOsu) {
            getView().hideKeyboard();
        }
        boolean showSyncCompleted = hasEmailMigration(filter);
        if (!user.hasProxyAccess() && showSyncCompleted) {
            getView().showHelp();
        }
        // A disabled date filter shows progress. An enabled but unselected one sets refreshing
        // from the status filter. An enabled and selected one triggers neither.
        if (!user.hasProxyAccess() && !filter.getDateFilter().isEnabled()) {
            getView().showProgress();
        } else if (!user.hasProxyAccess() && !filter.getDateFilter().isSelected()) {
            boolean state = filter.getStatusFilter().isEnabled() && filter.getStatusFilter().isSelected();
            getView().setRefreshing(state);
        }
        boolean showDatePicker = hasPhoneNumber(filter);
        if (!user.hasProxyAccess() && showDatePicker) {
            getView().showTimePicker();
        }
        // Shows the alert when any of the five sub-checks is false. Example: all five true means
        // no alert, while just the clinician filter unselected is enough to show it.
        if (!user.hasProxyAccess() && !filter.isAvailableOnly() && !user.getAppointment().isLocked()
                && (!hasOsu || !showSyncCompleted || !showDatePicker || !hasContactDetails(filter) || !hasNotificationFlag(filter))) {
            getView().showAlert();
        }

        if (!user.hasProxyAccess() && !user.getSearchFilter().isAvailableOnly() && !user.getAppointment().isLocked()
                && user.getAccessLevel().isEnabled()) {
            getView().showRecords();
        }

        // Loads the care category card on every account emission. That method also calls
        // navigateBack and showPhoto on the view right away.
        loadCareCategoryCard();
        if (isNhsLinked(user.getAppointment())) {
            getView().showMenu();
        }
    }
    private boolean isNhsLinked(Appointment appointment) {
        return appointment.isCheckedOut();
    }
    /**
     * Maps each ViewState to BookingFlags and branches on them. Failure falls back to
     * checkResearchManagerPromptStatus.
     */
    @Override
    public void checkNhsNumberPromptStatus() {
        // The map runs after the scheduler composition, so mapMedicationSummary runs on whatever
        // thread that composition delivers on.
        getDisposables().add(biometricRepository.createStream(null)
                .compose(RxSchedulers.observableSchedulers())
                .map(viewState -> mapMedicationSummary(viewState))
                .subscribe(askNhsNumber -> handleNhsPromptState(askNhsNumber),
                        error -> handleNhsNumberPromptError(error)));
    }
    private void handleNhsNumberPromptError(Throwable error) throws Throwable {
        checkResearchManagerPromptStatus();
        AnalyticsTracker.reportError(error, tag, "checkNhsNumberPrompt");
    }
    /**
     * Access granted plus a request runs loadOsMessage, which ends the chain with setDirty(true).
     * Ready-to-confirm ends it with setDirty(false). Any other combination continues to the
     * research check.
     */
    private void handleNhsPromptState(BookingFlags askNhsNumber) throws Throwable {
        if (askNhsNumber.getAccessGranted() && askNhsNumber.getRequestAccess()) {
            loadOsMessage();
        } else if (askNhsNumber.isReadyToConfirm()) {
            getView().setDirty(false);
        } else {
            checkResearchManagerPromptStatus();
        }
    }
    /**
     * hasPhoneNumber, hasContactDetails, hasNotificationFlag, hasEmailMigration and the first half
     * of hasOsuLink each need a sub-filter to be both selected and enabled.
     */
    private boolean hasPhoneNumber(SearchFilter filter) {
        return filter.getStatusFilter().isSelected() && filter.getStatusFilter().isEnabled();
    }
    private boolean hasContactDetails(SearchFilter filter) {
        return filter.getTypeFilter().isSelected() && filter.getTypeFilter().isEnabled();
    }
    private boolean hasNotificationFlag(SearchFilter filter) {
        return filter.getClinicianFilter().isSelected() && filter.getClinicianFilter().isEnabled();
    }
    private void loadOsMessage() {
        getDisposables().add(checkOsMessage.execute(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> showJaltaVanFlag(),
                        error -> handleResetGpCacheError(error)));
    }
    private boolean hasEmailMigration(SearchFilter filter) {
        return filter.getDateFilter().isSelected() && filter.getDateFilter().isEnabled();
    }
    /**
     * Each account emission starts one ConsentUseCase write. flatMapCompletable completes only
     * after the account stream and every write have completed.
     */
    private void loadDynamicPromo() {
        getDisposables().add(patientRepository.execute(null)
                .flatMapCompletable(user -> buildLinkCompletable(user))
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> noOpCompletion4(),
                        error -> handleSaveFirstNameError(error)));
    }

    private void handleSaveFirstNameError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag,
                "saveUserFirstName");
    }

    /**
     * Pairs the USER_FIRST_NAME_KEY preference key with the account's getCounty() value.
     */
    private CompletableSource buildLinkCompletable(UserAccount user) throws Throwable {
        ConsentUseCase.Params params = new ConsentUseCase.Params(
                PreferenceKeys.USER_FIRST_NAME_KEY, user.getCounty());
        return cardRepository.execute(params);
    }
    /**
     * Shows the remote config's interval as text. Example: 30 becomes "30".
     */
    private void loadNotifications() {
        getDisposables().add(sessionManager.execute(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(isBiometricAvailable -> showConsentStatus(isBiometricAvailable),
                        error -> handleOsMessageCardError(error)));
    }
    private void showConsentStatus(RemoteConfig remoteConfig) throws Throwable {
        getView().showPhone(String.valueOf(remoteConfig.getIntervalSeconds()));
    }
    private void handleOsMessageCardError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "showOsMessageCard");
    }
    /**
     * A null toggle leaves visibility unchanged. A non-null one sets visibility to its enabled
     * value.
     */
    private void showOsuStatus(ToggleState showLorbeRix) throws Throwable {
        if (showLorbeRix != null) {
            getView().setVisible(showLorbeRix.getEnabled());
        }
    }
    private void handleOsuLinkError(Throwable error) throws Throwable {
        AnalyticsTracker.reportError(error, tag, "onLinkOsuUser");
    }
    /**
     * && binds tighter than ||, so a guest booking is enough on its own, whatever the site filter
     * says.
     */
    private boolean hasOsuLink(SearchFilter filter, Appointment appointment) {
        return filter.getSiteFilter().isSelected() && filter.getSiteFilter().isEnabled() || appointment.isGuestBooking();
    }

    /**
     * A synchronous throw and a stream error both reach handleMedicationCardError, which turns
     * selection off.
     */
    private void loadMedicationCard() {
        try {
            getDisposables().add(settingsRepository.buildObservable(null)
                    .compose(RxSchedulers.observableSchedulers())
                    .subscribe(medicationReminderList -> showProfileStatus(medicationReminderList),
                            error -> handleProfileError(error)));
        } catch (Exception e) {
            handleMedicationCardError(e);
        }
    }
    private void handleMedicationCardError(Throwable throwable) {
        AnalyticsTracker.reportError(throwable, tag, "showMedicationRemindersCard");
        getView().setSelected(false);
    }
    /**
     * Selected exactly when the list has at least one reminder.
     */
    private void showProfileStatus(MedicationReminderList list) throws Throwable {
        getView().setSelected(!list.getMedicationReminders().isEmpty());
    }
    private void handleProfileError(Throwable throwable) throws Throwable {
        handleMedicationCardError(throwable);
    }
    private ScreenModel mapPatientDetails(ResearchManagerConfig patient) throws Throwable {
        return linkRepository.map(patient);
    }
    /**
     * The contact is shown only when a contact method exists. A missing notification preference
     * counts as disabled.
     */
    private void showMedicationReminders(final UserAccount user) {
        boolean isEnabled = user.getNotificationPreference() != null && user.getNotificationPreference().isEnabled();

        PatientProfile2 contactMethod = user.getContactMethod();
        if (contactMethod != null) {
            getView().showContact(user.getPendingEmail(), contactMethod.getGender(), isEnabled);
        }
    }
    /**
     * Example: a verified non-guardian with a confirmed, non-recurring appointment reminded by
     * email gives true. A recurring appointment gives false.
     */
    private boolean isGpLinked(UserAccount user) {
        return user.getAppointment() != null && user.getAppointment().isRemindedByEmail()
                && (user.getAppointment().isConfirmed() || user.getAppointment().isReschedulable())
                && !user.getAppointment().isRecurring() && user.isVerified() && !user.isGuardian();
    }
    private BookingFlags mapMedicationSummary(ViewState remoteConfig) throws Throwable {
        return checkEmailMigration.toModel(remoteConfig);
    }

    /**
     * Requests promo cards for the dashboard tab. It runs each time applyPatientDetails runs, and
     * on failure the calendar is shown instead of a summary.
     */
    public void getDynamicPromoCards() {
        TopicGroup request = new TopicGroup("PA_ANDROID", DashboardTab.DASHBOARD.getTagName(), null);
        getDisposables().add(checkPhoneMigration.fetchPromoCard(request)
                .map(promoCardList -> mapMedicationCard(promoCardList))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(cards -> showCardList(cards),
                        error -> handleDynamicPromoError(error)));
    }

    private void handleDynamicPromoError(Throwable error) throws Throwable {
        getView().showCalendar();
        AnalyticsTracker.reportError(error, tag, "getDynamicPromoCards");
    }
    private CardCollection mapMedicationCard(PromoCardList promoCardList) throws Throwable {
        return cardMapper.map(promoCardList);
    }

    private void showCardList(CardCollection cards) throws Throwable {
        getView().showSummary(cards);
    }

    /**
     * Empty completion handlers for streams where only failure needs handling.
     */
    private static void handleEmailMigrationMessageShown() throws Throwable {}
    private static void handlePhoneMigrationMessageShown() throws Throwable {}
    private static void noOpCompletion4() throws Throwable {}
    /**
     * Final step of the widget prompt check: the Boolean maps straight onto the view's enabled
     * state.
     */
    private void showNhsNumberPrompt(Boolean show) throws Throwable {
        getView().setEnabled(show);
    }

    private void showDiscoveryCard(UserAccount userAccount) throws Throwable {
        ProfileView patient = getView();
        patient.showEmail(userAccount.getAccessLevel().getEmail());
    }

}
