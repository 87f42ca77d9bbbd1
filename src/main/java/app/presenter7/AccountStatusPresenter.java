/*
 * Drives a document screen with two independent loads. loadFiltered fetches records for a date
 * range through ConsultationsLoader, maps them with NoteMapper and shows them. onAction fetches a
 * UserAccount through CommunicationPreferencesUseCase, reduces it to an AppointmentResultModel and
 * updates a toggle. Both pipelines keep their subscription in getDisposables() and route failures
 * to the inherited handleError.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import java.util.Date;
import java.util.List;

import app.booking3.AppointmentResultModel;
import app.booking3.Provider2;
import app.config.UserAccount;
import app.belvelix.ConsultationsLoader;
import app.dates.DateRange;
import app.mapping4.NoteMapper;
import app.presenter5.DocumentPresenter;
import app.presenter5.DocumentView;
import app.presenter5.SimpleView;
import app.presenter5.ToggleView;
import app.repo.CacheManager;
import app.settings2.CommunicationPreferencesUseCase;
import app.rx.RxSchedulers;

public class AccountStatusPresenter extends DocumentPresenter<Provider2> implements SimpleView {

    private ConsultationsLoader serviceApi;

    private CommunicationPreferencesUseCase accountApi;

    private final NoteMapper mapper;

    public AccountStatusPresenter(UserSessionApiService apiService,
                                  CacheManager cacheManager) {
        super(apiService, cacheManager);
        serviceApi = new ConsultationsLoader(apiService, cacheManager);
        accountApi = new CommunicationPreferencesUseCase(apiService, cacheManager);
        mapper = new NoteMapper();
    }

    /**
     * Builds three flags from the account. The first is true if SMS opt-in is set or the
     * appointment is archived, the second needs the site filter to be both expanded and visible,
     * and the third is the archived value alone. For example, opt-in false with an archived
     * appointment gives true, then the filter result, then true. A null appointment or search
     * filter throws, and RxJava sends that to onStatusError.
     */
    private static AppointmentResultModel toAccountState(final UserAccount account) throws Throwable {
        return new AppointmentResultModel(
                account.isSmsOptIn() || (account.getAppointment()).isArchived(),
                account.getSearchFilter().getSiteFilter().isExpanded() && account.getSearchFilter().getSiteFilter().isVisible(),
                (account.getAppointment()).isArchived());
    }

    /**
     * The view must be a DocumentView or the cast throws. Only a ToggleView is updated; for any
     * other view the state is not used.
     */
    private void applyState(final AppointmentResultModel state) throws Throwable {
        DocumentView view = (DocumentView) getView();
        if (view instanceof ToggleView) {
            ToggleView toggle = (ToggleView) view;
            if (state.getCanBookAppointments()) {
                toggle.setEnabled(state.getRenriZaAppointmentEnabled());
            } else {
                toggle.showSpinner();
            }
        }
    }

    private void onLoaded(final Date startDate,
                          final Date endDate,
                          final List<Provider2> records) throws Throwable {
        showResults(startDate, endDate, records);
        // Requires a non-null list, and an empty one sets refreshing to false.
        getView().setRefreshing(!records.isEmpty());
    }

    private void onLoadError(final Throwable error) throws Throwable {
        // Loading is hidden before the shared error handling, so the loading state does not stay
        // up after a failure.
        getView().hideLoading();
        super.handleError(error);
    }

    @Override
    public void onAction() {
        getDisposables().add(accountApi.execute(null)
                .map(account -> toAccountState(account))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(state -> applyState(state), error -> onStatusError(error)));
    }

    @Override
    public void loadFiltered(final Date startDate, final Date endDate, Object filter) {
        getView().showLoading();
        getView().showRetryButton();
        getView().hideEmptyMessage();
        // The last shown range is the one the new period is compared with.
        getDisposables().add(serviceApi.fetch(new DateRange.DatePeriod(startDate, endDate, this.startDate, this.endDate))
                .map(mapper::mapList)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(records -> onLoaded(startDate, endDate, records), error -> onLoadError(error)));
    }

    private void onStatusError(final Throwable error) throws Throwable {
        super.handleError(error);
    }
}
