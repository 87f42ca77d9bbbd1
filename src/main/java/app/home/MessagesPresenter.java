/*
 * Loads the messaging summary and the contact options list for a summary screen. onConfirm builds
 * a BookingMessage from the user account. A blank access level counts as messaging being disabled,
 * which it signals through a private exception. onCancel loads navigation items and maps them with
 * a flag saying whether the messaging entry is unread.
 */
package app.home;

import app.settings2.CommunicationPreferencesUseCase;
import app.articles.StringUtils;
import app.booking.messages.BookingMessage;
import app.config.NavigationState;
import app.config.HomeSection;
import app.config.UserAccount;
import app.mapper4.ServiceStatusMapper;
import app.mapping3.DetailMapper;
import app.repo.CacheManager;
import app.usecase.CollectContactOptionsUseCase;
import appointment.mvp.AppointmentSummaryPresenter;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.rx.RxSchedulers;

public class MessagesPresenter extends AppointmentSummaryPresenter {

    private CommunicationPreferencesUseCase threadRepository;
    private CollectContactOptionsUseCase unreadRepository;

    public MessagesPresenter(UserSessionApiService api, CacheManager cache) {
        this.threadRepository = new CommunicationPreferencesUseCase(api, cache);
        this.unreadRepository = new CollectContactOptionsUseCase(api, cache);
    }

    @Override
    public void onConfirm() {
        getView().showLoading();
        // Placing observeOn before map makes buildThread, which updates badge views, run on the
        // Android main thread.
        getDisposables()
                .add(this.threadRepository.fetchUserAccount(null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::buildThread)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                response -> {
                                    getView().hideLoading();
                                    getView().showSummaryItem(response);
                                }, error -> {
                                    getView().hideLoading();
                                    // A blank access level arrives here as
                                    // MessagingDisabledException and shows the plain summary
                                    // instead of going through the generic error handling.
                                    if (error instanceof MessagingDisabledException) {
                                        getView().showSummary();
                                    } else {
                                        handleError(error);
                                    }
                                }
                        ));
    }

    @Override
    public void onCancel() {
        getView().showRetry();
        getDisposables()
                .add(this.unreadRepository.execute(null)
                        .map(this::filterMessages)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                accountInfo -> {
                                    getView().hideSummary();
                                    getView().showAppointments(accountInfo);
                                },
                                error -> {
                                    getView().hideSummary();
                                    getView().showSubmitting();
                                }));
    }

    /**
     * Badges are updated before the access check, so they still appear when messaging is disabled.
     * A missing contact method gives DetailMapper a null phone number.
     */
    private BookingMessage buildThread(UserAccount user) {
        updateBadges(user);
        if (StringUtils.isBlank(user.getAccessLevel().getValue())) {
            throw new MessagingDisabledException();
        }
        String phoneNumber = user.getContactMethod() != null ? user.getContactMethod().getMobile() : null;
        return new DetailMapper(phoneNumber).map(user);
    }

    private void updateBadges(UserAccount user) {
        if (user.getAppointment().isCancelled()) {
            getView().showCancelled();
        }
        if (user.isGuardian()) {
            getView().showSubmitted();
        }
    }

    /**
     * Only the first MESSAGING item counts: the result is true when it is both expanded and
     * visible, and false when it is not or when no such item exists. For example, a collapsed
     * MESSAGING item followed by an expanded, visible one gives false. blockingFirst runs
     * synchronously on the thread executing the map in onCancel.
     */
    private boolean hasUnreadMessages(List<NavigationState> classification) {
        return Observable.fromIterable(classification)
                .filter(MessagesPresenter::isMessagingItem)
                .map(MessagesPresenter::isUnread)
                .switchIfEmpty(Observable.just(false))
                .blockingFirst();
    }

    private static boolean isMessagingItem(NavigationState item) {
        return item.getSection() == HomeSection.MESSAGING;
    }

    private static Boolean isUnread(NavigationState item) {
        return item.isExpanded() && item.isVisible();
    }

    /**
     * Takes and returns a raw list; the unread flag is computed over the same list before
     * ServiceStatusMapper maps it.
     */
    private List filterMessages(List response) {
        return new ServiceStatusMapper(hasUnreadMessages(response)).mapAll(response);
    }

    private static final class MessagingDisabledException extends RuntimeException {
    }
}
