/*
 * Shows the user's medications in groups. refreshPrescriptions combines the account with the
 * cached prescription items, which are mapped to PrescriptionItem and sorted, and groupMedications
 * places each item in one of three lists. loadPrescriptions separately checks whether any
 * medication reminders exist, tells the view through setLoading, and clears reminder flags on
 * failure. showPrescription sends an item's name and selected state to the flag update use case.
 */
package app.prescription;

import analytics2.AnalyticsTracker;

import app.articles.UseCasesWrapper;

import app.config.UserAccount;

import app.mapping.MedicationListMapper;

import app.medication.MedicationReminderList;

import app.medication.reminders.GetRemindersUseCase;

import app.presenter.patient.AbstractPrescriptionPresenter;

import app.prescriptions.CachedPrescriptionsLoader;
import app.prescriptions.PrescriptionRepeatComparator;
import app.prescriptions.UpdateRequestFlagUseCase;

import app.repo.CacheManager;

import app.usecase.FetchUserConsentUseCase;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import messages.model.MedicationGroups;
import messages.model.PrescriptionItem;

import app.settings2.CommunicationPreferencesUseCase;

import app.rx.RxSchedulers;

public class PrescriptionMedicationsPresenter extends AbstractPrescriptionPresenter {
    private CachedPrescriptionsLoader medicationsRepository;
    private MedicationListMapper medicationMapper;
    private PrescriptionRepeatComparator medicationComparator;
    private GetRemindersUseCase medicationDetailsRepository;
    private FetchUserConsentUseCase medicationStatusRepository;
    private final String tag = "PrescriptionMedicationsPresenter";
    private CommunicationPreferencesUseCase prescriptionInfoRepository;
    private UpdateRequestFlagUseCase reminderRepository;

    public PrescriptionMedicationsPresenter(AuthorizationApiService authorizationApiService, UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        this.medicationsRepository = new CachedPrescriptionsLoader(userSessionApiService, cacheManager);
        this.medicationMapper = new MedicationListMapper();
        this.reminderRepository = new UpdateRequestFlagUseCase(userSessionApiService, cacheManager);
        this.prescriptionInfoRepository = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        this.medicationDetailsRepository = new GetRemindersUseCase(new UseCasesWrapper(authorizationApiService, userSessionApiService, cacheManager));
        this.medicationStatusRepository = new FetchUserConsentUseCase(new UseCasesWrapper(authorizationApiService, userSessionApiService, cacheManager));
        this.medicationComparator = new PrescriptionRepeatComparator();
    }

    /**
     * Sorts the list in place with the repeat comparator and returns that same list, so the
     * mapper's output is reordered, not copied.
     */
    private List sortMedications(List list) throws Throwable {
        Collections.sort(list, this.medicationComparator);
        return list;
    }

    /**
     * Wraps sortMedications as an Rx Function for the map step in refreshPrescriptions.
     */
    private Function<List<PrescriptionItem>, List<PrescriptionItem>> createSorter() {
        return list -> sortMedications(list);
    }

    private void showMedications(MedicationGroups groups) throws Throwable {
        // If any group is non-empty, the view shows the grouped lists; only when all three are
        // empty does it get the retry and plain prescriptions calls.
        if (!groups.getPatientAlerts().isEmpty() || !groups.getPracticeAlerts().isEmpty() || !groups.getDisabledAlerts().isEmpty()) {
            getView().showNoPrescriptions();
            getView().showMedicationGroups(groups);
            return;
        }
        getView().showRetry();
        getView().showPrescriptions();
    }

    /**
     * Argument order matches the combineLatest sources in refreshPrescriptions.
     */
    private MedicationGroups groupMedications(UserAccount userAccount, List<PrescriptionItem> list) {
        List<PrescriptionItem> arrayList = new ArrayList();
        List<PrescriptionItem> arrayList2 = new ArrayList();
        List<PrescriptionItem> arrayList3 = new ArrayList();
        for (PrescriptionItem prescriptionItem : list) {
            // Urgent wins over every other rule, so an urgent item from "Repeat dispensing" still
            // lands in the urgent list. Non-urgent, non-controlled items from "Repeat dispensing"
            // get their own list. Everything else, including items with a null source, goes in the
            // first list.
            if (prescriptionItem.isUrgent()) {
                arrayList2.add(prescriptionItem);
            } else if (prescriptionItem.getSource() != null && prescriptionItem.getSource().equals("Repeat dispensing") && !prescriptionItem.isControlled()) {
                arrayList3.add(prescriptionItem);
            } else {
                arrayList.add(prescriptionItem);
            }
        }
        // The constructor receives the lists in this order: first list, repeat-dispensing list,
        // urgent list. The flag is false whenever the account or its appointment is missing.
        return new MedicationGroups(arrayList, arrayList3, arrayList2, Boolean.valueOf(userAccount != null && userAccount.getAppointment() != null && userAccount.getAppointment().isRepeatEnabled()));
    }

    private void showLoadError(Throwable th) throws Throwable {
        getView().hideLoading();
        handleError(th);
    }

    private void hideLoading() throws Throwable {
        getView().hideLoading();
    }

    @Override
    public void loadPrescriptions() {
        // The catch handles exceptions thrown while the stream is built or subscribed; errors
        // emitted by the stream reach handleReminderError through subscribe.
        try {
            getDisposables().add(this.medicationDetailsRepository.execute(null).compose(RxSchedulers.applySchedulers()).subscribe(this::setReminderButtonVisible, this::handleReminderError));
        } catch (Exception e) {
            e.printStackTrace();
            handleReminderError(e);
        }
    }

    private void setReminderButtonVisible(MedicationReminderList medicationReminderList) throws Throwable {
        // The view's setLoading is driven by whether any reminder exists, and gets true for a
        // non-empty list.
        getView().setLoading(!medicationReminderList.getMedicationReminders().isEmpty());
    }

    private void handleReminderError(Throwable th) {
        AnalyticsTracker.reportError(th, this.tag, "onMedicationReminderError");
        getView().clearReminderFlags();
    }

    @Override
    public void refreshPrescriptions() {
        getView().showLoading();
        getView().showNoPrescriptions();
        getView().showPrescriptions();
        // After both sources have emitted once, combineLatest regroups whenever either one emits;
        // hideLoading runs on completion.
        getDisposables().add(Observable.combineLatest(this.prescriptionInfoRepository.execute(null), this.medicationsRepository.execute(null).map(this.medicationMapper::map).map(createSorter()), this::groupMedications)
                .compose(RxSchedulers.applySchedulersWithLoading(true)).subscribe(this::showMedications, this::showLoadError, this::hideLoading));
    }

    private void showRefillSuccess() throws Throwable {
        getView().hideRetry();
    }

    @Override
    public void showPrescription(PrescriptionItem prescriptionItem) {
        // The view's hideRetry runs once the flag update completes; failures go to the inherited
        // handleError.
        getDisposables().add(this.reminderRepository.execute(new UpdateRequestFlagUseCase.UpdateRequest(prescriptionItem.getName(), prescriptionItem.isSelected())).compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::showRefillSuccess, th -> handleError(th)));
    }
}
