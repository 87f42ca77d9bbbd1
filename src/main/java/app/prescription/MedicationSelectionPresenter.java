/*
 * Builds the repeat-medication selection list, tracks which medications the user has picked and
 * submits them. loadMedicationList caches the request on first use, then combines the medication
 * list, saved selections and a practice alert into one ordered list of alert, headers and items;
 * any later emission from those three sources rebuilds it. The selectedMedications set is shared
 * by the list builder, item selection and submission. refreshState must have produced
 * selectionResult before startRepeatFlow does anything.
 */
package app.prescription;

import app.mapping.MedicationListMapper;

import messages.model.ListItem;
import messages.model.NotificationMessage;
import messages.model.PracticeMessageItem;
import messages.model.PrescriptionItem;

import com.rennevo.network.UserSessionApiService;

import com.rennevo.base.mapper.DomainEntityMapper;

import app.model2.AccessStatus;

import app.articles.CollectionUtils;
import app.articles.StringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.NamedItem;
import app.pharmacy.model.MedicationRequest;

import app.settings2.CommunicationPreferencesUseCase;

import app.repo.CacheManager;

import app.config.UserAccount;

import app.rx.RxSchedulers;

import app.prescriptions.NominatedPharmacyUseCase;
import app.prescriptions.PrescriptionCacheLoader;
import app.prescriptions.PrescriptionCodeCacheUseCase;
import app.prescriptions.PrescriptionListLoader;
import app.prescriptions.PrescriptionListUseCase;
import app.prescriptions.PrescriptionNotificationsUseCase;
import app.prescriptions.PrescriptionRepeatComparator;
import app.prescriptions.NominationAlertDismisser;
import app.prescriptions.SetFlagUseCase;
import app.prescriptions.SortPrescriptionsUseCase;
import app.prescriptions.UpdateRequestFlagUseCase;

import app.presenter.patient.BaseMedicationPresenter;

import analytics2.AnalyticsTracker;

public class MedicationSelectionPresenter extends BaseMedicationPresenter {

    private NominatedPharmacyUseCase accountRepo;
    private CommunicationPreferencesUseCase sessionRepo;
    private DomainEntityMapper selectionMapper;
    /**
     * Null until medicationLoader first emits; afterwards loadMedicationList reuses it and
     * forwardFilter updates its pharmacy.
     */
    private MedicationRequest selectionRequest;
    /**
     * Set only when refreshState finds no usable nominated pharmacy; startRepeatFlow needs it.
     */
    private NotificationMessage selectionResult;
    /**
     * Items are added on selection and by collectSelected and removed only on deselection; it is
     * never cleared, so earlier picks survive a reload and are flagged again by name in
     * markSelectedItems.
     */
    private Set<PrescriptionItem> selectedMedications = new HashSet<>();
    private MedicationListMapper medicationMapper;
    private PrescriptionRepeatComparator comparator;
    private NominationAlertDismisser patientRepo;
    private SortPrescriptionsUseCase medicationSaveRepo;
    private UpdateRequestFlagUseCase markRepo;
    private SetFlagUseCase repeatDispensingRepo;
    private PrescriptionNotificationsUseCase medicationRulesRepo;
    private PrescriptionListUseCase settingsRepo;
    private PrescriptionListLoader medicationListRepo;
    private PrescriptionCacheLoader medicationLoader;
    private PrescriptionCodeCacheUseCase repeatRepo;

    public MedicationSelectionPresenter(UserSessionApiService service,
                                        CacheManager cacheManager) {
        medicationListRepo = new PrescriptionListLoader(service, cacheManager);
        medicationSaveRepo = new SortPrescriptionsUseCase(service, cacheManager);
        medicationLoader = new PrescriptionCacheLoader(service, cacheManager);
        settingsRepo = new PrescriptionListUseCase(service, cacheManager);
        accountRepo = new NominatedPharmacyUseCase(service, cacheManager);
        medicationRulesRepo = new PrescriptionNotificationsUseCase(service, cacheManager);
        repeatDispensingRepo = new SetFlagUseCase(service, cacheManager);
        markRepo = new UpdateRequestFlagUseCase(service, cacheManager);
        sessionRepo = new CommunicationPreferencesUseCase(service, cacheManager);
        comparator = new PrioritisedMedicationComparator();
        medicationMapper = new MedicationListMapper();
        repeatRepo = new PrescriptionCodeCacheUseCase(service, cacheManager);
        patientRepo = new NominationAlertDismisser(service, cacheManager);
        selectionMapper = new DomainEntityMapper();
    }

    @Override
    public void loadInitialState() {
        // Only a failure is reported, through showLoadFailure, which shows the message without
        // hiding any loading state.
        getDisposables().add(repeatDispensingRepo.execute(null)
                .compose(RxSchedulers.ioScheduler())
                .subscribe(MedicationSelectionPresenter::onInitComplete, this::showLoadFailure));
    }

    @Override
    public void loadMedicationList() {

        getView().showLoading();
        getView().showNoRecords();

        // The loader runs only while no request is cached; doOnNext stores its result so later
        // calls take the Observable.just branch.
        Observable<MedicationRequest> patientQuery = selectionRequest == null
                ? medicationLoader
                .execute(null)
                .doOnNext(this::setRequest)
                : Observable.just(selectionRequest);

        getDisposables().add(patientQuery
                .flatMap(this::loadItems)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showItems, this::handleLoadError));
    }

    @Override
    public void onItemSelected(PrescriptionItem item) {
        // Repeat-dispensing items persist their new selected state by name; a failure goes to
        // handleError but the local set is still updated below.
        if (item.isRepeatDispensing()) {
            getDisposables().add(markRepo.execute(new UpdateRequestFlagUseCase.UpdateRequest(item.getName(), item.isSelected()))
                    .compose(RxSchedulers.ioScheduler())
                    .subscribe(MedicationSelectionPresenter::onMarkComplete, this::handleError));
        }

        if (item.isSelected()) {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.SELECT_REQUEST_MEDICATION);
            selectedMedications.add(item);
        } else if (selectedMedications.contains(item)) {
            selectedMedications.remove(item);
        }

        updateSelectedCount();
    }

    @Override
    public void refreshState() {
        getView().showLoading();
        // Each emission of both sources reaches handleSelectionResult, and startWith puts all
        // nominated-pharmacy items before those of patientRepo, so a later item can override the
        // view decision made for an earlier one.
        getDisposables().add(patientRepo.execute(null)
                .startWith(accountRepo.execute(null))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::handleSelectionResult, this::handleError));
    }

    @Override
    public void submitSelected() {
        // The set is copied into a list before mapping, and saving must complete before the user
        // and pharmacy are read.
        getDisposables().add(medicationSaveRepo
                .execute(medicationMapper.toDomainList(new ArrayList<>(selectedMedications)))
                .andThen(Observable.combineLatest(sessionRepo.execute(null), accountRepo
                                .execute(null)
                                .doOnNext(this::forwardFilter),
                        MedicationSelectionPresenter::canSubmit))
                .compose(RxSchedulers.ioToMain())
                .subscribe(getView()::setRefreshing, this::showSubmitError));
    }

    @Override
    public void startRepeatFlow() {
        // Without a selectionResult from handleSelectionResult this call does nothing.
        if (selectionResult != null) {
            getDisposables().add(repeatRepo.execute(selectionResult.getId())
                    .compose(RxSchedulers.ioScheduler())
                    .subscribe(this::onSubmitComplete, this::handleError));
        }
    }

    private ObservableSource<MedicationSelectionState> loadItems(MedicationRequest request) {

        // combineLatest waits until all three sources have emitted once, then calls buildItems
        // again with the newest values whenever any of them emits.
        return Observable.combineLatest(medicationListRepo.execute(null),
                settingsRepo.execute(null),
                medicationRulesRepo.execute(null),
                this::buildItems);

    }

    private MedicationSelectionState buildItems(List<NamedItem> medicationResponse,
                                                List<String> selections, AccessStatus alerts) {
        List<PrescriptionItem> medications = medicationMapper.mapAll(medicationResponse);
        // Sorting happens before the split, so each of the two groups keeps the comparator order.
        Collections.sort(medications, comparator);
        // The order matters: saved selections are flagged first, repeat-dispensing items are then
        // added to selectedMedications, and markSelectedItems finally flags every item whose name
        // matches an entry of that set, including items just added.
        markMatchedItems(selections, medications);
        collectSelected(medications);
        markSelectedItems(medications);
        List<ListItem> selectionList = new ArrayList<>();
        List<PrescriptionItem> view = new ArrayList<>();
        List<PrescriptionItem> history = new ArrayList<>();

        // split standard and repeat dispensing medications
        for (PrescriptionItem item : medications) {
            // Grouping uses the source text and controlled flag, not isRepeatDispensing, so a
            // controlled item with source "Repeat dispensing" stays in the main group.
            if (item.getSource() != null
                    && item.getSource().equals("Repeat dispensing")
                    && !item.isControlled()) {
                history.add(item);
            } else {
                view.add(item);
            }
        }
        // A missing alert or an EmptyStatus adds no message row; a present alert lacking a title
        // or message shows an empty string for it.
        if (alerts != null && !(alerts instanceof AccessStatus.EmptyStatus)) {
            String title = StringUtils.isNotEmpty(alerts.getTitle())
                    ? alerts.getTitle() : "";
            String message = StringUtils.isNotEmpty(alerts.getMessage())
                    ? alerts.getMessage() : "";
            selectionList.add(new PracticeMessageItem(title, message));
        }
        // The headers are method references used as ListItem values; the repeat-dispensing header
        // is added only when that group has items.
        selectionList.add(MedicationSelectionPresenter::selectMedicationHeader);
        selectionList.addAll(view);
        if (!history.isEmpty()) {
            selectionList.add(MedicationSelectionPresenter::repeatDispensingHeader);
            selectionList.addAll(history);
        }

        boolean missingSelections = false;
        // Saved selections are checked against the ids of non-excluded items: selections [a, b]
        // with non-excluded ids [a, c] give true, and no selections always give false.
        if (!selections.isEmpty()) {
            List<String> codes = new ArrayList<>(medicationResponse.size());
            for (NamedItem item : medicationResponse) {
                if (!item.isExcluded()) {
                    codes.add(item.getId());
                }
            }
            missingSelections = !codes.containsAll(selections);
        }
        return new MedicationSelectionState(selectionList, missingSelections);
    }

    private static Boolean canSubmit(UserAccount user, PharmacyEntity nominatedPharmacy)
            throws Throwable {
        // True when the account's access level is disabled, or when a present, non-empty pharmacy
        // is nominated; for example, access enabled with an EmptyDomainModel gives false.
        return !user.getAccessLevel().isEnabled()
                || (!(nominatedPharmacy instanceof PharmacyEntity.EmptyDomainModel)
                && nominatedPharmacy.isPresent());
    }

    private void forwardFilter(PharmacyEntity pharmacy) {
        // Does nothing before the request is cached; an EmptyDomainModel is stored as a null
        // entity rather than kept on the request.
        if (selectionRequest != null) {
            if (pharmacy instanceof PharmacyEntity.EmptyDomainModel) {
                selectionRequest.setEntity(null);
            } else {
                selectionRequest.setEntity(pharmacy);
            }
        }
    }

    private void handleSelectionResult(PharmacyEntity nominatedPharmacy) {
        getView().hideLoading();
        // Only a present, non-empty pharmacy moves on; otherwise the mapped result is kept in
        // selectionResult for startRepeatFlow and shown.
        if (nominatedPharmacy.isPresent()
                && !(nominatedPharmacy instanceof PharmacyEntity.EmptyDomainModel)) {
            getView().navigateNext();
        } else {
            this.selectionResult = selectionMapper.map(nominatedPharmacy);
            getView().showRecord(selectionResult);
        }
    }

    private static class MedicationSelectionState {
        private List<ListItem> items;
        private boolean missingSelections;

        MedicationSelectionState(List<ListItem> items, boolean missingSelections) {
            this.items = items;
            this.missingSelections = missingSelections;
        }
    }


    private class PrioritisedMedicationComparator extends PrescriptionRepeatComparator {
        @Override
        public int compare(PrescriptionItem left, PrescriptionItem right) {
            // The base ordering decides when both or neither item is repeat dispensing.
            if (left.isRepeatDispensing() && !right.isRepeatDispensing()) {
                return -1;
            } else if (right.isRepeatDispensing() && !left.isRepeatDispensing()) {
                return 1;
            }
            return super.compare(left, right);
        }
    }

    private void showItems(MedicationSelectionState state) {
        getView().hideLoading();

        // some requested selections are not in the loaded list
        if (state.missingSelections) {
            getView().showMissingSelectionsWarning();
        }
        // The count is refreshed because buildItems may have added repeat-dispensing items to the
        // set.
        updateSelectedCount();

        getView().showRecords(state.items);
    }

    private void showLoadFailure(Throwable throwable) {
        getView().showError(throwable.getMessage());
    }

    private void handleLoadError(Throwable throwable) {
        // Unlike showLoadFailure, this hides the loading state before the shared error handling.
        getView().hideLoading();
        super.handleError(throwable);
    }

    private static void onInitComplete() throws Throwable {

    }

    private void onSubmitComplete() throws Throwable {
        // Navigation happens only after the repeat request completes.
        getView().navigateNext();
    }

    private void showSubmitError(Throwable throwable) {
        getView().showError(throwable.getMessage());
    }

    private void setRequest(MedicationRequest request) {
        this.selectionRequest = request;
    }

    private void markSelectedItems(List<PrescriptionItem> allMedications) {
        for (PrescriptionItem selection : selectedMedications) {
            for (PrescriptionItem medication : allMedications) {
                // Matching is by name, so an item picked in an earlier load is flagged again in
                // the new list even when the objects differ.
                if (selection.getName().equals(medication.getName())) {
                    medication.setSelected(true);
                }
            }
        }
    }

    private static void onMarkComplete() throws Throwable {

    }

    private void updateSelectedCount() {

        // loadMedicationList also calls showNoRecords before loading, so an empty set leaves that
        // state in place.
        if (selectedMedications.size() > 0) {
            getView().showRecordCount(selectedMedications.size());
        } else {
            getView().showNoRecords();
        }
    }

    private static ListItem.ItemType selectMedicationHeader() {
        return ListItem.ItemType.SELECT_MEDICATION_HEADER;
    }

    private static ListItem.ItemType repeatDispensingHeader() {
        return ListItem.ItemType.VIEW_REPEAT_DISPENSING_HEADER;
    }

    private void markMatchedItems(List<String> selections, List<PrescriptionItem> medications) {
        if (!CollectionUtils.isEmpty(selections)) {
            for (PrescriptionItem medication : medications) {
                // Selections are matched against medication names here; each medication whose name
                // appears is flagged.
                if (selections.contains(medication.getName())) {
                    medication.setSelected(true);
                }
            }
        }
    }

    private void collectSelected(List<PrescriptionItem> medications) {
        for (PrescriptionItem medication : medications) {
            // Every repeat-dispensing item is added on each build, so one deselected earlier is
            // selected again after a reload.
            if (medication.isRepeatDispensing()) {
                selectedMedications.add(medication);
            }
        }
    }
}
