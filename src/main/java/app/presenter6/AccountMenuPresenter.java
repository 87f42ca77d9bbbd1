/*
 * Builds the account menu by combining the UserAccount from accountUseCase with the
 * ResearchManagerConfig from sessionUseCase. It starts from every AccountSection value, removes
 * the sections this account may not see, and maps the rest for display. load() runs this through
 * combineLatest, so the menu is rebuilt whenever either source emits again. onRetry() zips the
 * same two sources once and turns isAccessLimited into the view's loading flag. onSubmit() passes
 * the boolean from CheckSecureDataTask to setSubmitEnabled.
 */
package app.presenter6;

import android.util.Pair;

import app.settings2.CommunicationPreferencesUseCase;
import app.articles.StringUtils;
import app.config.AccountSection;
import app.contact.StatusResult;
import app.config.ResearchManagerConfig;
import app.config.SearchFilter;
import app.config.UserAccount;
import app.mapper4.ProfileOptionMapper;
import app.profile.UserType;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.CheckSecureDataTask;
import app.usertracking.UserTrackingFetchUseCase;

import appointment.mvp.PhoneNumberPresenter;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountMenuPresenter extends PhoneNumberPresenter {

    private CommunicationPreferencesUseCase accountUseCase;
    private UserTrackingFetchUseCase sessionUseCase;
    private ProfileOptionMapper menuMapper;
    private CheckSecureDataTask authUseCase;

    /**
     * accountUseCase and sessionUseCase share the session gateway and cache, while authUseCase
     * uses the authorization gateway with the same cache.
     */
    public AccountMenuPresenter(AuthorizationApiService gateway1, UserSessionApiService sessionGateway, CacheManager context) {
        this.accountUseCase = new CommunicationPreferencesUseCase(sessionGateway, context);
        this.sessionUseCase = new UserTrackingFetchUseCase(sessionGateway, context);
        this.menuMapper = new ProfileOptionMapper();
        this.authUseCase = new CheckSecureDataTask(gateway1, context);
    }

    /**
     * Error path of load(): loading is hidden first so the spinner does not stay up, and
     * Throwable.getMessage() may be null and is passed on as it is.
     */
    private void onLoadError(Throwable error) throws Throwable {
        getView().hideLoading();
        getView().showError(error.getMessage());
    }

    private boolean isRestricted(UserAccount account) {
        return account.getAccountType() == UserType.PROXY_WITHOUT_PATIENTS || hasNoSelfPatientId(account);
    }

    /**
     * The values are copied into an ArrayList because Arrays.asList is fixed-size and its remove
     * would throw UnsupportedOperationException. Every rule below only removes, and remove(Object)
     * on a section already gone does nothing, so the order of the rules does not change the
     * result.
     */
    private List<AccountSection> buildMenuItems(Pair<UserAccount, ResearchManagerConfig> data) {
        UserAccount account = data.first;
        List<AccountSection> menuItems = new ArrayList<>(Arrays.asList(AccountSection.values()));

        SearchFilter branchSearch = account.getSearchFilter();
        // True when the account has no search filter or the filter is available-only; this flag
        // controls both pharmacy nomination and contact details.
        boolean hideSymptoms = branchSearch == null || branchSearch.isAvailableOnly();
        boolean isRestricted = isRestricted(account);
        boolean isProxy = account.hasProxyAccess();
        boolean hideRegisteredGp = isRestricted || isProxy;
        // As in isAccessLimited, a null appointment is treated as not locked.
        boolean isAppointmentBlocked = account.getAppointment() != null && account.getAppointment().isLocked();
        // Same five conditions as isAccessLimited, so the menu and onRetry agree; change both
        // together.
        boolean hideLinkedPractice = isProxy || isAppointmentBlocked || account.isGuardian() || account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT ||
                isLinkedAndNotTethered(data.second, account);

        // Pharmacy nomination stays only if symptoms are shown, the account is neither restricted
        // nor proxy, the appointment is not locked and the access level is enabled. For example,
        // any proxy account loses it at once. getAccessLevel() is read only on this branch and
        // must be non-null when it is reached.
        if (!hideSymptoms && !isRestricted && !isProxy) {
            if (isAppointmentBlocked || !account.getAccessLevel().isEnabled()) {
                menuItems.remove(AccountSection.PHARMACY_NOMINATION);
            }
        } else {
            menuItems.remove(AccountSection.PHARMACY_NOMINATION);
        }

        if (account.isGuardian()) {
            menuItems.remove(AccountSection.ACCOUNT_DETAILS);
            menuItems.remove(AccountSection.COMMUNICATION_PREFERENCES);
        }

        // The first matching branch wins. A suspended account keeps UNTETHERED_CONTACT_DETAILS,
        // even when it is a proxy. PROXY_WITHOUT_SELF_PATIENT keeps CONTACT_DETAILS. Any other
        // account keeps CONTACT_DETAILS only when symptoms are shown and a contact method exists.
        if (account.isSuspended()) {
            menuItems.remove(AccountSection.CONTACT_DETAILS);
        } else if (account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT) {
            menuItems.remove(AccountSection.UNTETHERED_CONTACT_DETAILS);
        } else if (isProxy) {
            menuItems.remove(AccountSection.CONTACT_DETAILS);
            menuItems.remove(AccountSection.UNTETHERED_CONTACT_DETAILS);
        } else if (hideSymptoms || account.getContactMethod() == null) {
            menuItems.remove(AccountSection.CONTACT_DETAILS);
            menuItems.remove(AccountSection.UNTETHERED_CONTACT_DETAILS);
        } else {
            menuItems.remove(AccountSection.UNTETHERED_CONTACT_DETAILS);
        }

        // Payment methods appear only when an appointment exists and is a guest booking.
        if (account.getAppointment() == null || !account.getAppointment().isGuestBooking()) {
            menuItems.remove(AccountSection.YOUR_PAYMENT_METHODS);
        }

        if (hideRegisteredGp) {
            menuItems.remove(AccountSection.MY_GP_PRACTICE);
        }

        if (hideLinkedPractice) {
            menuItems.remove(AccountSection.ADVANCED_FEATURES);
        }

        if (shouldHideContentPreferences(account)) {
            menuItems.remove(AccountSection.CONTENT_PREFERENCES);
        }

        return menuItems;
    }

    /**
     * A true result makes onPreferenceStatus set loading to false.
     */
    private boolean isAccessLimited(UserAccount account, ResearchManagerConfig config) {
        return account.hasProxyAccess() ||
                (account.getAppointment() != null && account.getAppointment().isLocked()) ||
                account.isGuardian() ||
                account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT ||
                isLinkedAndNotTethered(config, account);
    }

    /**
     * Needs all of these: an appointment that is email-reminded, confirmed or rescheduled, and not
     * recurring, plus a verified account. A null appointment gives false.
     */
    private boolean canManageProxies(UserAccount account) {
        return account.getAppointment() != null &&
                account.getAppointment().isRemindedByEmail() &&
                (account.getAppointment().isConfirmed() || account.getAppointment().isRescheduled()) &&
                !account.getAppointment().isRecurring() &&
                account.isVerified();
    }

    /**
     * True only when config and its settings are non-null and getFirst() is false. Any exception
     * thrown by these getters is swallowed and counts as false.
     */
    private boolean hasPendingLink(ResearchManagerConfig config) {
        boolean result = false;
        try {
            if (config != null) {
                if (config.getSettings() != null && !config.getSettings().getFirst()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            // treated as no pending link
        }
        return result;
    }

    private boolean hasNoSelfPatientId(UserAccount account) {
        return account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT && StringUtils.isBlank(account.getAddressLine2());
    }

    private void showMenu(List<StatusResult> menu) throws Throwable {
        getView().hideLoading();
        getView().showItems(menu);
    }

    @Override
    public void load() {
        getView().showLoading();
        getView().refresh();

        // combineLatest waits until both sources have emitted once, then emits a new pair on every
        // later emission from either. An error from either source, or from the mapping steps, ends
        // the stream in onLoadError.
        getDisposables().add(Observable.combineLatest(accountUseCase.execute(null), sessionUseCase.fetchUserTracking(null), Pair::new)
                .map(this::buildMenuItems)
                .map(menuMapper::mapAll)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showMenu, this::onLoadError));
    }

    @Override
    public void onSubmit() {
        getDisposables().add(authUseCase.execute(null)
                .compose(RxSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::onUserLoadError)
        );
    }

    @Override
    public void onRetry() {
        // zipWith pairs the emissions one to one. A failure from either source sets loading to
        // false through onPreferenceError.
        getDisposables().add(accountUseCase.execute(null)
                .zipWith(sessionUseCase.fetchUserTracking(null), Pair::new)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPreferenceStatus, this::onPreferenceError)
        );
    }

    /**
     * The raw Pair is cast back in the order that onRetry built it: the account first, then the
     * config.
     */
    private void onPreferenceStatus(Pair data) throws Throwable {
        getView().setLoading(!isAccessLimited((UserAccount) data.first, (ResearchManagerConfig) data.second));
    }

    private void onPreferenceError(Throwable error) throws Throwable {
        getView().setLoading(false);
    }

    /**
     * Content preferences stay visible only for a non-guardian whose appointment is missing or
     * pending approval.
     */
    private boolean shouldHideContentPreferences(UserAccount account) {
        return (account.getAppointment() != null && !account.getAppointment().isPendingApproval()) ||
               account.isGuardian();
    }

    private boolean isLinkedAndNotTethered(ResearchManagerConfig settings, UserAccount account) {
        return hasPendingLink(settings) &&
               !canManageProxies(account);
    }

    /**
     * Passes the boolean from CheckSecureDataTask straight to setSubmitEnabled.
     */
    private void onUserLoaded(Boolean aBoolean) throws Throwable {
        getView().setSubmitEnabled(aBoolean);
    }

    private void onUserLoadError(Throwable error) throws Throwable {
        getView().showError(error.getMessage());
    }
}
