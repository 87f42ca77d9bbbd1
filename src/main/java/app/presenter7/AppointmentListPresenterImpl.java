/*
 * showAppointments keeps the page's urgency for loadAppointments to replay, then runs one chain:
 * an optional remote config sets the mapper's leaflet source, the medications are ensured, and the
 * page's category is read, mapped and handed to the view. A separate subscription reports whether
 * any reminder is stored. The mapper and the reminders subscription persist across calls.
 */
package app.presenter7;

import app.belvelix.MedicationsLoader;
import app.belvelix.RecordsByCategoryLoader;
import app.articles.UseCasesWrapper;
import app.booking3.ContactDetails2;
import app.mapping4.DateRangeMapper;
import app.model.Urgency;
import app.presenter5.AppointmentListPresenter;
import app.reminder.data.RecordStore;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.DefaultSettingsUseCase;
import com.rennevo.network.UserSessionApiService;
import data.store.PatientDataStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * One medications page (repeat or acute): the medications of that urgency from the record's
 * medications (loaded once by MedicationsLoader), and whether medication reminders are set.
 */
public class AppointmentListPresenterImpl extends AppointmentListPresenter {

    private final MedicationsLoader medicationsLoader;
    private final RecordsByCategoryLoader categoryLoader;
    private final DateRangeMapper mapper;
    private final RecordStore reminders;
    /**
     * Set only by the UseCasesWrapper constructor; null makes applyLeafletSource skip the remote
     * config.
     */
    private DefaultSettingsUseCase settings;
    /**
     * Null until the first showAppointments, so loadAppointments does nothing before a page has
     * chosen its urgency.
     */
    private Urgency shownType;
    private Disposable remindersSubscription;

    public AppointmentListPresenterImpl(UserSessionApiService apiService, CacheManager cacheManager) {
        this(apiService, cacheManager, null);
    }

    /**
     * @param reminders the stored reminders; without it the page offers only the set-reminder link
     */
    public AppointmentListPresenterImpl(UserSessionApiService apiService, CacheManager cacheManager, RecordStore reminders) {
        this.medicationsLoader = new MedicationsLoader(apiService, cacheManager);
        this.categoryLoader = new RecordsByCategoryLoader(apiService, cacheManager);
        this.mapper = new DateRangeMapper();
        this.reminders = reminders;
    }

    /**
     * With the remote config, the leaflet links use its patient-info search address (as the other
     * record pages do); without it, LeafletSearchUrls' built-in search.
     */
    public AppointmentListPresenterImpl(UseCasesWrapper useCases, PatientDataStore patientDataStore, RecordStore reminders) {
        this(useCases.getUserSessionApiService(), useCases.getCacheContext(), reminders);
        this.settings = new DefaultSettingsUseCase(useCases, patientDataStore);
    }

    private Observable<Boolean> applyLeafletSource() {
        // Emits at most one true: take(1) uses only the first config, and onErrorReturnItem turns
        // a config failure into true. Without research enabled, the mapper keeps whatever source
        // it had before.
        if (settings == null) {
            return Observable.just(true);
        }
        return settings.execute(null).take(1).map(remoteConfig -> {
            if (remoteConfig.getResearchEnabled()) {
                mapper.setSource(remoteConfig.getPatientInfoSearchRedirectionUrl());
            }
            return true;
        }).onErrorReturnItem(true);
    }

    @Override
    public void loadAppointments() {
        if (shownType != null) {
            showAppointments(shownType);
        }
    }

    @Override
    public void showAppointments(final Urgency type) {
        // Saved before loading so that a later loadAppointments repeats this urgency even if this
        // load fails.
        shownType = type;
        getView().showProgress();
        getView().onRetry();
        // The medications are fetched only when the cache is empty; the page reads the cache.
        getDisposables().add(applyLeafletSource()
                .flatMap(ignored -> medicationsLoader.execute(null))
                .flatMap(ignored -> categoryLoader.getByCategory(type))
                .map(mapper::mapAll)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onMedications, this::onMedicationsError));
        // Started alongside the medications chain, not after it, so the reminder state does not
        // wait for the medications.
        loadReminders();
    }

    private void onMedications(List<ContactDetails2> medications) {
        getView().hideProgress();
        getView().showContent();
        // showNotification follows the count: 0 medications give the empty state and false, 3 give
        // the rows and true.
        if (medications.isEmpty()) {
            getView().showEmptyState();
        } else {
            getView().showData(medications);
        }
        getView().showNotification(!medications.isEmpty());
    }

    private void onMedicationsError(Throwable error) {
        getView().hideProgress();
        // A failed load leaves the page before the shared error handling runs.
        getView().navigateBack();
        handleError(error);
    }

    private void loadReminders() {
        if (reminders == null) {
            getView().showNoReminderPrompt();
            return;
        }
        // Disposed before it is replaced, so repeated showAppointments calls keep one reminders
        // observer.
        if (remindersSubscription != null) {
            remindersSubscription.dispose();
        }
        // Each emitted list becomes true when it holds any reminder; a store error shows the
        // prompt instead.
        remindersSubscription = reminders.observeAll()
                .map(list -> !list.isEmpty())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getView()::setRefreshing, error -> getView().showNoReminderPrompt());
        // Also tracked in the shared disposables, so clearing those ends it too.
        getDisposables().add(remindersSubscription);
    }
}
