/*
 * Drives the signed-in shell's view through Rx streams built from three use cases that share one
 * API service and cache. Each stream runs on the schedulers from RxSchedulers, is added to the
 * presenter's disposables, reaches the view only while one is attached and sends failures to
 * handleError. The two update flags live as long as the presenter and decide what checkForUpdates
 * tells the view.
 */
package sessioncontract;

import com.rennevo.network.UserSessionApiService;

import java.util.HashMap;
import java.util.List;

import analytics2.AnalyticsTracker;
import app.appointment.AppointmentFlowArgs;
import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.config.UserAccount;
import app.di2.FetchCachedAppointmentUseCase;
import app.mapper6.PaymentStateMapper;
import app.mappers.FlowMapper;
import app.mappers.LinkType;
import app.model2.AccessStatus;
import app.presenter2.MvpPresenter;
import app.reminders.usecase.NotificationsUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.session2.NullSourceFactory;
import app.usecase.GetAccountUseCase;

import io.reactivex.rxjava3.core.Observable;

/**
 * Presenter of the signed-in shell. It loads the user's session for the bottom bar, then routes a
 * deep link cached before sign-in (once); it counts the visible alerts for the toolbar; and it
 * keeps the in-app update state of this session (an update the user declined or postponed does not
 * prompt again until the next session).
 */
public class UserSessionPresenter extends MvpPresenter<UserSessionView> {

    private final GetAccountUseCase accountUseCase;
    private final FetchCachedAppointmentUseCase deepLinkUseCase;
    private final NotificationsUseCase notificationsUseCase;
    private final PaymentStateMapper userMapper = new PaymentStateMapper();
    private final FlowMapper deepLinkMapper = new FlowMapper(LinkType.EXTERNAL);

    /**
     * updateDeclined is only ever set to true, so it holds for this presenter's lifetime;
     * updatePostponed can be turned off again through setUpdatePostponed.
     */
    private boolean updateDeclined;
    private boolean updatePostponed;

    public UserSessionPresenter(UseCasesWrapper useCasesWrapper) {
        UserSessionApiService service = useCasesWrapper.getUserSessionApiService();
        CacheManager cache = useCasesWrapper.getCacheContext();
        this.accountUseCase = new GetAccountUseCase(service, cache);
        this.deepLinkUseCase = new FetchCachedAppointmentUseCase(service, cache);
        this.notificationsUseCase = new NotificationsUseCase(service, cache);
    }

    public void attachView(UserSessionView view) {
        attach(view);
    }

    public void detachView() {
        detach();
    }

    public void loadUserSession() {
        // take(1) keeps only the first account emission, so later emissions do not redraw the bar;
        // the entry's value is mapped to a UserModel before the thread switch.
        getDisposables().add(accountUseCase.getAccount2(null)
                .take(1)
                .map(entry -> userMapper.map2(entry.getValue()))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(this::showUserSession, this::handleError));
    }

    private void showUserSession(app.user.UserModel model) {
        // The view can be detached before a result arrives, so each callback checks it first.
        if (getView() != null) {
            getView().showUserSession(model);
        }
    }

    /** The bottom bar is up: a deep link cached before sign-in is routed now, once. */
    public void onSessionShown() {
        // Pairs whose first value is a NullSourceFactory are dropped, so handleDeepLink is called
        // only for other sources; the pair's second value is passed on unchanged.
        getDisposables().add(deepLinkUseCase.execute(null)
                .filter(pair -> !(pair.getFirst() instanceof NullSourceFactory))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(pair -> {
                    if (getView() != null) {
                        getView().handleDeepLink(deepLinkMapper.map(pair.getFirst()), pair.getSecond());
                    }
                }, this::handleError));
    }

    /** Counts the alerts that the notifications screen shows (as NotificationsPresenter.isVisible). */
    public void loadNotifications() {
        // Each emitted list is filtered item by item and rebuilt as a list, so the view gets only
        // the size of the visible part, once per emission.
        getDisposables().add(notificationsUseCase.getNotifications(null)
                .flatMap(list -> Observable.fromIterable(list).filter(UserSessionPresenter::isVisible).toList().toObservable())
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(this::showNotificationCount, this::handleError));
    }

    private static boolean isVisible(AccessStatus item) {
        // An item counts only when it is not enabled and its code is none of 3, 5, 6 or 7; for
        // example disabled items with codes 1, 5 and 2 give a count of 2.
        return !item.isEnabled() && item.getCode() != 3 && item.getCode() != 5 && item.getCode() != 6 && item.getCode() != 7;
    }

    private void showNotificationCount(List<AccessStatus> visible) {
        if (getView() != null) {
            getView().showNotificationCount(visible.size());
        }
    }

    /** An available update prompts only while the user has not declined one this session. */
    public void checkForUpdates() {
        // The value is computed at subscription, so it reflects the flags at that moment: true
        // only when neither flag is set, false if the user declined. The view is called in both
        // cases.
        getDisposables().add(Observable.fromCallable(() -> !updateDeclined && !updatePostponed)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(force -> {
                    if (getView() != null) {
                        getView().checkForAppUpdate(force);
                    }
                }, this::handleError));
    }

    public void onUpdateDeclined() {
        updateDeclined = true;
    }

    public void setUpdatePostponed(boolean postponed) {
        updatePostponed = postponed;
    }

    public void onUpdateDownloaded() {
        if (getView() != null) {
            // Passes the current postponed flag so the view can choose how to present the
            // downloaded update.
            getView().onUpdateDownloaded(updatePostponed);
        }
    }

    /** Tracks an e-mail campaign that opened the app through a link. */
    public void onDeepLinkHandled(AppointmentFlowArgs args) {
        // Missing arguments or parameters end here without tracking.
        if (args == null || args.getParameters() == null) {
            return;
        }
        Object medium = args.getParameters().get("utm_medium");
        Object campaign = args.getParameters().get("utm_campaign");
        // Only a String medium equal to email, ignoring case, is tracked; a non-String campaign is
        // sent as an empty string, so medium EMAIL with no campaign sends an empty campaign and
        // medium EMAIL.
        if (medium instanceof String && "email".equalsIgnoreCase((String) medium)) {
            HashMap<AnalyticsTracker.EventParameter, String> map = new HashMap<>();
            map.put(AnalyticsTracker.EventParameter.UTM_SOURCE, AnalyticsTracker.ClientType.PA_ANDROID.getValue());
            map.put(AnalyticsTracker.EventParameter.UTM_CAMPAIGN, campaign instanceof String ? (String) campaign : "");
            map.put(AnalyticsTracker.EventParameter.UTM_MEDIUM, medium instanceof String ? (String) medium : "");
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.VIEW_SELECTED, map);
        }
    }
}
