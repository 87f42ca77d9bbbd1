/*
 * Drives a booking-screen view from one UserSessionApiService and CacheManager, which every use
 * case here is built from. attach starts two streams: one loads a UserAccount, turns it into a
 * ProfileState through loadState and buildState, and renders it; the other maps the SupportLink
 * values into TextResult rows for showServices. refresh, confirm, cancel and submit each run a
 * single use case, and all subscriptions go into getDisposables(). ProfileState carries the texts
 * and flags that render reads to choose its view calls.
 */
package morepresenter;

import com.rennevo.network.UserSessionApiService;

import app.articles.StringUtils;
import app.articles.CollectionUtils;

import app.mapper4.AboutOptionMapper;

import app.mapping2.PaymentMethodMapper;

import app.patient.session.PatientLoader;
import app.patient.session.PatientSaver;

import app.authorization.UserInfoUseCase;

import app.config.SupportLink;
import app.config.UserAccount;

import app.profile.UserType;

import app.repo.CacheManager;

import app.usecase.GetContactDataUseCase;

import app.view.booking.BookingPresenter;
import app.view.booking.BookingView;

import app.labels.LabelModel;
import app.contact.TextResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Arrays;
import java.util.List;

import app.settings2.CommunicationPreferencesUseCase;
import app.user.PhoneMigrationUseCase;
import app.user.EmailMigrationUseCase;

import app.cache.SingleValueCache;

import app.rx.RxSchedulers;

public class MoreOptionsPresenter extends BookingPresenter {
    /**
     * Yields the UserAccount that attach feeds into loadState.
     */
    private final CommunicationPreferencesUseCase recordsLoader;
    /**
     * Loads the list that linkedUserMapper turns into LabelModel items for
     * PROXY_WITHOUT_SELF_PATIENT accounts.
     */
    private final PatientLoader profileLoader;
    /**
     * Saves the selection built in submit.
     */
    private final PatientSaver proxyUsersLoader;
    /**
     * Run by refresh; remindersLoader below is run by cancel and sharedRecordLoader by confirm.
     */
    private final UserInfoUseCase messagesLoader;
    private PhoneMigrationUseCase remindersLoader;
    private EmailMigrationUseCase sharedRecordLoader;
    /**
     * Loaded in loadState in place of the profile path when the appointment is reviewed or booked
     * online.
     */
    private GetContactDataUseCase appointmentsLoader;
    private final PaymentMethodMapper linkedUserMapper;
    private final AboutOptionMapper categoryMapper;

    public MoreOptionsPresenter(UserSessionApiService usersApi, CacheManager repository) {
        this.recordsLoader = new CommunicationPreferencesUseCase(usersApi, repository);
        this.profileLoader = new PatientLoader(usersApi, repository);
        this.proxyUsersLoader = new PatientSaver(usersApi, repository);
        this.messagesLoader = new UserInfoUseCase(usersApi, repository);
        this.remindersLoader = new PhoneMigrationUseCase(usersApi, repository);
        this.sharedRecordLoader = new EmailMigrationUseCase(usersApi, repository);
        this.appointmentsLoader = new GetContactDataUseCase(usersApi, repository);
        this.linkedUserMapper = new PaymentMethodMapper();
        this.categoryMapper = new AboutOptionMapper();
    }

    @Override
    public void refresh() {
        // Both outcomes hide the loading indicator, through showDefaultState on completion or
        // showError on failure.
        getView().showLoading();
        getDisposables().add(messagesLoader.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showDefaultState, this::showError));
    }

    @Override
    public void confirm() {
        // No loading indicator here; completion is ignored and failures go to the inherited
        // handleError.
        getDisposables().add(sharedRecordLoader.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(() -> { }, this::handleError));
    }

    @Override
    public void cancel() {
        // Same shape as confirm, with remindersLoader.
        getDisposables().add(remindersLoader.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(() -> { }, this::handleError));
    }

    @Override
    public void submit(final LabelModel item) {
        // Loading stays visible until showFallback or showError runs, so the view depends on
        // this call finishing.
        getView().showLoading();
        // The PatientSelection is built from the item's id, name and code; completion leads to
        // showFallback, which asks the view for a retry.
        getDisposables().add(proxyUsersLoader.save(new PatientSaver.PatientSelection(item.getId(), item.getName(), item.getCode()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showFallback, this::showError));

    }

    @Override
    public void attach(BookingView view) {
        super.attach(view);
        // Comes after super.attach(view); render or showError hides this loading state again.
        getView().showLoading();
        // execute emits a UserAccount, which flatMap replaces with the ProfileState stream from
        // loadState; an error in either step ends at showError.
        getDisposables().add(recordsLoader.execute(null)
                .flatMap(this::loadState)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::render, this::showError));
        // Independent of the account: the fixed SupportLink values become a list, categoryMapper
        // turns it into TextResult items, and showProxyUsers passes them to showServices.
        getDisposables().add(Observable.just(SupportLink.values())
                .map(Arrays::asList)
                .map(categoryMapper::mapAll)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::showProxyUsers));
    }

    /**
     * Picks one of three paths. A reviewed or booked-online appointment returns early with an
     * empty state from buildRecordsState once appointmentsLoader emits. Otherwise a
     * PROXY_WITHOUT_SELF_PATIENT account starts from a builder holding the mapped profile items,
     * and any other account from a blank builder; both are completed by buildState, which keeps
     * those items.
     */
    private ObservableSource<ProfileState> loadState(final UserAccount account) {
        final Observable<ProfileState.Builder> source;
        if (account.getAppointment().isReviewed() || account.getAppointment().isBookedOnline()) {
            return appointmentsLoader.load(null).map(cache -> buildRecordsState(account, cache));
        }
        if (account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT) {
            source = profileLoader.load(null)
                    .map(linkedUserMapper::mapAll)
                    .map(MoreOptionsPresenter::proxyUsersBuilder);
        } else {
            source = Observable.just(new ProfileState.Builder());
        }
        return source.map(builder -> buildState(account, builder));
    }

    private static ProfileState.Builder proxyUsersBuilder(List<LabelModel> items)
            throws Throwable {
        return new ProfileState.Builder().setItems(items);
    }

    /**
     * Order matters: showAvatar is honoured before the empty check, so an empty state from
     * buildRecordsState can still show its avatarUrl message, while the empty check returns before
     * any slot, category or action call.
     */
    private void render(final ProfileState state) {
        getView().hideLoading();
        if (state.showAvatar) {
            getView().showMessage(state.avatarUrl);
        }
        if (state.empty) {
            getView().showEmpty();
            return;
        }
        // Without contact details primaryText is county, a space and country, at least one
        // character, so showSlot always runs; with contact details an empty town gives "" and the
        // else-if applies, hiding progress only when hasSummary is false.
        if (StringUtils.isNotEmpty(state.primaryText)) {
            getView().showSlot(state.primaryText, state.secondaryText, state.hasSummary);
        } else if (!state.hasSummary) {
            getView().hideProgress();
        }
        if (!CollectionUtils.isEmpty(state.items)) {
            getView().showCategories(state.items);
        }
        if (state.showAction) {
            getView().showProgress();
        }
    }

    /**
     * The throwable is not inspected; every failure gives the same view calls.
     */
    private void showError(final Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showError();
    }

    private void showDefaultState() throws Throwable {
        getView().hideLoading();
        getView().showError();
    }

    private void showFallback() throws Throwable {
        getView().hideLoading();
        getView().showRetry();
    }

    /**
     * Made either by emptyState, where empty is true and only showAvatar is set, or by Builder,
     * where empty stays false because the builder has no such field. The outer class reads and
     * writes these private fields directly.
     */
    private static class ProfileState {
        private String primaryText;
        private String secondaryText;
        private String avatarUrl;
        private boolean hasSummary;
        private boolean showAvatar;
        private boolean showAction;
        private boolean empty;
        private List<LabelModel> items;

        static ProfileState emptyState(boolean showAvatar) {
            ProfileState state = new ProfileState();
            state.empty = true;
            state.showAvatar = showAvatar;
            return state;
        }

        ProfileState() {
        }

        private ProfileState(Builder builder) {
            this.primaryText = builder.primaryText;
            this.secondaryText = builder.secondaryText;
            this.avatarUrl = builder.avatarUrl;
            this.hasSummary = builder.hasSummary;
            this.items = builder.items;
            this.showAvatar = builder.showAvatar;
            this.showAction = builder.showAction;
        }

        public final static class Builder {
            private String primaryText;
            private String secondaryText;
            private String avatarUrl;
            private List<LabelModel> items;
            private boolean hasSummary;
            private boolean showAvatar;
            private boolean showAction;

            public ProfileState build() {
                return new ProfileState(this);
            }

            Builder setHasSummary(boolean hasSummary) {
                this.hasSummary = hasSummary;
                return this;
            }

            Builder setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            Builder setShowAction(boolean showAction) {
                this.showAction = showAction;
                return this;
            }

            Builder setShowAvatar(boolean showAvatar) {
                this.showAvatar = showAvatar;
                return this;
            }

            Builder setItems(List<LabelModel> items) {
                this.items = items;
                return this;
            }

            Builder setSecondaryText(String secondaryText) {
                this.secondaryText = secondaryText;
                return this;
            }

            Builder setPrimaryText(String primaryText) {
                this.primaryText = primaryText;
                return this;
            }

        }
    }


    private void showProxyUsers(List<TextResult> items) throws Throwable {
        getView().showServices(items);
    }

    /**
     * Fills the texts and flags on top of whatever the builder already holds, so items set by
     * proxyUsersBuilder survive. hasSummary is false only for PROXY_WITHOUT_PATIENTS accounts.
     */
    private ProfileState buildState(UserAccount account, ProfileState.Builder builder) throws Throwable {
        return builder.setPrimaryText(getDisplayName(account))
                .setSecondaryText(getInitials(account))
                .setAvatarUrl(account.getPendingEmail())
                .setHasSummary(account.getAccountType() != UserType.PROXY_WITHOUT_PATIENTS)
                .setShowAvatar(shouldShowRecords(account))
                .setShowAction(shouldShowLinkedUsers(account))
                .build();
    }

    private ProfileState buildRecordsState(UserAccount account, SingleValueCache.Entry entry)
            throws Throwable {
        // emptyState sets only empty and showAvatar, so avatarUrl is written into the field here.
        ProfileState state = ProfileState.emptyState(shouldShowRecords(account));
        state.avatarUrl = account.getPendingEmail();
        return state;
    }

    /**
     * isProxyOnly needs isHighRisk() true, while hasContactDetail needs it false. So this and
     * shouldShowRecords are never both true for one account.
     */
    private boolean shouldShowLinkedUsers(final UserAccount account) {
        // The result becomes showAction, which makes render call showProgress.
        return !account.isSurveyCompleted() && isProxyOnly(account);
    }

    private boolean shouldShowRecords(final UserAccount account) {
        // The result becomes showAvatar in both buildState and buildRecordsState, which leads
        // render to pass avatarUrl to showMessage.
        return !account.isWelcomeShown() && !account.getAppointment().isLocked() && hasContactDetail(account);
    }

    private boolean isProxyOnly(final UserAccount account) {
        return account.getAppointment().isHighRisk() && !account.isGuardian();
    }

    /**
     * The session null check must come before calling getUserId(), or a missing session would throw.
     */
    private boolean hasContactDetail(final UserAccount account) {
        return !account.getAppointment().isHighRisk()
                && !account.isGuardian()
                && account.getSession() != null
                && StringUtils.isNotBlank(account.getSession().getUserId());
    }

    private String getDisplayName(final UserAccount account) {
        // Example: without contact details, county "Kent" and country "UK" give "Kent UK"; with
        // contact details the town is used alone, or "" when it is empty.
        return account.hasContactDetails() ? StringUtils.isNotEmpty(account.getTown()) ? account.getTown() : "" : account.getCounty().concat(" ").concat(account.getCountry());
    }

    private String getInitials(final UserAccount account) {
        // Uses the town even when it is empty, while getDisplayName would then give ""; example:
        // county "Kent" and country "UK" give "KU".
        final char firstInitial = firstChar(account.hasContactDetails() ? account.getTown() :
                account.getCounty());
        final char secondInitial = firstChar(account.getCountry());

        // The result is always two chars long, since firstChar never leaves a letter out.
        return String.valueOf(firstInitial) + secondInitial;
    }

    private char firstChar(final String title) {
        return StringUtils.isNotEmpty(title) ? title.charAt(0) : 0;
    }
}
