/*
 * Drives a home screen. The constructor builds every use case and mapper over one shared
 * UserSessionApiService and CacheManager, and each load method starts an RxJava request, applies
 * an RxSchedulers composition, adds the subscription to the inherited disposables and passes the
 * result to the view. Account, user-model and notification-count failures all reach the base
 * handleError through onListError. Notification counting drops hidden status codes before taking
 * the list size. trackCampaign runs synchronously and sends an analytics event only for
 * email-medium links.
 */
package app.home2;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import analytics2.AnalyticsTracker;

import app.appointment.AppointmentFlowArgs;
import app.config.UserAccount;
import app.di2.FetchCachedAppointmentUseCase;
import app.mapper6.PaymentStateMapper;
import app.mappers.FlowMapper;
import app.mappers.LinkType;
import app.model2.AccessStatus;
import app.reminders.usecase.NotificationsUseCase;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import app.session2.NavigationTarget;
import app.usecase.session.CachedUserFlagQuery;
import app.usecase.session.SyncExpiryCheck;
import app.usecase.session.SyncTimestampSave;
import app.usecase.session.UserFlagUpdate;
import app.user.UserModel;
import app.usertracking.UserTrackingFetchUseCase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import app.settings2.CommunicationPreferencesUseCase;

import app.articles.StringUtils;

import app.rx.RxSchedulers;

import screens.ScreenPresenter;

public class HomePresenter extends ScreenPresenter {
    private final FetchCachedAppointmentUseCase appointmentUseCase;
    private final CommunicationPreferencesUseCase authUseCase;
    private final NotificationsUseCase userUseCase;private final CachedUserFlagQuery promoUseCase;
    private final SyncTimestampSave notificationUseCase;private UserTrackingFetchUseCase clinicUseCase;
    private final FlowMapper timeZoneHelper;
    private final PaymentStateMapper mapper;
    private final SyncExpiryCheck settingsUseCase;
    private final UserFlagUpdate consentUseCase;public interface Callback {

        void onResult(String campaign);
    }

    /**
     * Each use case gets the same service and cache pair, so all of them read and write one shared
     * CacheManager.
     */
    public HomePresenter(UserSessionApiService service, AuthorizationApiService authService,
                         CacheManager cache, KeyStoreKeyProvider provider) {
        this.userUseCase = new NotificationsUseCase(service, cache);
        this.authUseCase = new CommunicationPreferencesUseCase(service, cache);
        this.clinicUseCase = new UserTrackingFetchUseCase(service, cache);
        this.appointmentUseCase = new FetchCachedAppointmentUseCase(service, cache);
        this.mapper = new PaymentStateMapper();
        // The mapper is built for LinkType.EXTERNAL; onUserLoaded depends on it to turn a
        // navigation target into AppointmentFlowArgs.
        this.timeZoneHelper = new FlowMapper(LinkType.EXTERNAL);
        this.notificationUseCase = new SyncTimestampSave(service, cache);
        this.settingsUseCase = new SyncExpiryCheck(service, cache);
        this.consentUseCase = new UserFlagUpdate(service, cache);
        this.promoUseCase = new CachedUserFlagQuery(service, cache);
    }

    
    @Override
    public void loadAccount() {
        // Loading is shown synchronously, before the request starts; the account arrives later
        // through onUserLoaded or a failure through onListError.
        getView().showLoading();
        getDisposables().add(appointmentUseCase.fetch(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(this::onUserLoaded, this::onListError)
        );
    }

    /**
     * The pair carries the navigation target first and the account second; only the first is
     * mapped, and both reach the view in one call.
     */
    private void onUserLoaded(Pair<? extends NavigationTarget, ? extends UserAccount> pair) throws Throwable {
        AppointmentFlowArgs args = timeZoneHelper.map(pair.getFirst());
        UserAccount user = pair.getSecond();
        getView().showAccount(args, user);
    }

    // Items with status code 3, 5, 6 or 7 are not shown.
    private static boolean isVisible(AccessStatus item) throws Throwable {
        // Any other code passes all four tests: a code of 4 returns true, while 5 fails the second
        // comparison and returns false.
        return item.getCode() != 3 &&
                item.getCode() != 5 &&
                item.getCode() != 6 &&
                item.getCode() != 7;
    }

    /**
     * Splits the list into single items, keeps those isVisible accepts and gathers them back into
     * one list emitted once, in the original order; codes [1, 3, 4] give [1, 4], and an empty
     * input gives one empty list.
     */
    private static ObservableSource<List<AccessStatus>> visibleItems(List<AccessStatus> list) throws Throwable {
        return Observable.fromIterable(list)
                .filter(HomePresenter::isVisible)
                .toList()
                .toObservable();
    }

    
    @Override
    public void loadPromoFlag() {
        // No loading indicator is shown here; the cached boolean goes straight to showPromo.
        getDisposables().add(promoUseCase.execute(null)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(
                        this::onPromoLoaded,
                        HomePresenter::onPromoError
                )
        );
    }

    private void onPromoLoaded(Boolean isUsePromo) throws Throwable {
        getView().showPromo(isUsePromo);
    }

    private static void onPromoError(Throwable t) throws Throwable {
    }

    
    @Override
    public void loadSettingsFlag() {
        // Composed with singleSchedulers, unlike the observable composers used by the other loads,
        // and the result goes straight to showSettingsEnabled.
        getDisposables().add(settingsUseCase.execute(null)
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                        this::onSettingsLoaded,
                        HomePresenter::onSettingsError
                )
        );
    }

    private void onSettingsLoaded(Boolean isEnabled) throws Throwable {
        getView().showSettingsEnabled(isEnabled);
    }

    private static void onSettingsError(Throwable t) throws Throwable {
    }

    
    @Override
    public void loadUserModel() {
        // PaymentStateMapper converts the preferences before the scheduler composition, so the
        // view receives a UserModel rather than the raw preferences.
        getDisposables().add(authUseCase.getPreferences(null)
                .map(mapper::map)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(this::onMapped, this::onListError)
        );
    }

    private void onMapped(UserModel user) throws Throwable {
        getView().showUser(user);
    }

    
    @Override
    public void loadNotificationCount() {
        // Each emitted list is filtered through visibleItems and only the filtered size reaches
        // the view; codes [1, 3, 7, 8] produce a count of 2.
        getDisposables().add(userUseCase.getNotifications(null)
                .flatMap(HomePresenter::visibleItems)
                .compose(RxSchedulers.observableSchedulersWithOption(true))
                .subscribe(this::onListLoaded, this::onListError)
        );
    }

    private void onListLoaded(List<?> list) throws Throwable {
        getView().showNotificationCount(list.size());
    }

    /**
     * Shared failure path for the account, user-model and notification-count loads; it delegates
     * to the base class.
     */
    private void onListError(Throwable t) throws Throwable {
        super.handleError(t);
    }

    
    @Override
    public void updateConsent(boolean isAccepted) {
        // The accepted flag is passed straight to the update use case; only completion or failure
        // comes back, so the completable composition is used.
        getDisposables().add(consentUseCase.execute(isAccepted)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(
                        HomePresenter::onConsentAccepted,
                        HomePresenter::onConsentError
                )
        );
    }

    private static void onConsentAccepted() throws Throwable {
    }

    private static void onConsentError(Throwable t) throws Throwable {
    }

    
    @Override
    public void saveSyncTimestamp() {
        // Called with null; the stream carries no value, so only completion or failure is
        // observed.
        getDisposables().add(notificationUseCase.execute(null)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(
                        HomePresenter::onNotificationsDone,
                        HomePresenter::onNotificationsError
                )
        );
    }

    private static void onNotificationsDone() throws Throwable {
    }

    private static void onNotificationsError(Throwable t) throws Throwable {
    }

    
    @Override
    public void trackCampaign(AppointmentFlowArgs args) {

        // Returns early when there is no args object or no parameter map, so callers may pass
        // null.
        if (args == null || args.getParameters() == null) return;

        // A missing key leaves the value null, and emptyIfNull below turns it into an empty string
        // for the event.
        String medium = args.getParameters().get("utm_medium");
        String campaign = args.getParameters().get("utm_campaign");

        // Only a medium equal to email in any letter case sends the event; medium "Email" with no
        // campaign sends UTM_CAMPAIGN as an empty string.
        if (isEmailCampaign(medium)) {
            HashMap<AnalyticsTracker.EventParameter, String> map = new HashMap<>();
            // The source is always the fixed PA_ANDROID client value, never a value read from the
            // link.
            map.put(AnalyticsTracker.EventParameter.UTM_SOURCE, AnalyticsTracker.ClientType.PA_ANDROID.getValue());
            map.put(AnalyticsTracker.EventParameter.UTM_CAMPAIGN, StringUtils.emptyIfNull(campaign));
            map.put(AnalyticsTracker.EventParameter.UTM_MEDIUM, StringUtils.emptyIfNull(medium));

            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.VIEW_SELECTED, map);
        }
    }

    /**
     * Receives the utm_medium value from trackCampaign; the emptiness check runs first, so
     * equalsIgnoreCase is reached only for a non-empty value.
     */
    boolean isEmailCampaign(String campaign) {
        return StringUtils.isNotEmpty(campaign) && campaign.equalsIgnoreCase("email");
    }
}
