/*
 * Shows the details of one prescription. refreshAppointments combines the account, the loaded
 * prescription and the nominated pharmacy into a PrescriptionSummary2 for the view. In parallel it
 * watches a boolean flag whose true values make the view show appointments. loadAppointments
 * passes only the pharmacy's name to the view, and showAppointment saves a selected request to the
 * cache. When a summary has both estimate flags set, request counts by status go to analytics.
 */
package app.prescription;

import analytics2.AnalyticsTracker;

import app.config.UserAccount;

import app.mapping.OrderSummaryGroupMapper;
import app.mapping.PrescriptionRequestNavigationMapper;

import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescriptionRequestNavigationEntity;

import app.presenter.patient.AbstractAppointmentPresenter;

import app.prescriptions.EntityCacheWriter;
import app.prescriptions.NominatedPharmacyUseCase;
import app.prescriptions.PrescriptionsLoader;
import app.prescriptions.ClearPendingFlagUseCase;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import messages.model.MedicationOrderStatus;
import messages.model.PrescriptionRequest;
import messages.model.PrescriptionRequestNavigationModel;
import messages.model.PrescriptionSummary;
import messages.model.PrescriptionSummary2;

import app.settings2.CommunicationPreferencesUseCase;

import app.rx.RxSchedulers;

public class PrescriptionDetailsPresenter extends AbstractAppointmentPresenter {
    private OrderSummaryGroupMapper detailsMapper;
    private EntityCacheWriter reminderRepository;
    private NominatedPharmacyUseCase consentRepository;
    private ClearPendingFlagUseCase ordersRepository;
    private CommunicationPreferencesUseCase prescriptionRepository;
    private PrescriptionsLoader medicationsRepository;

    public PrescriptionDetailsPresenter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        this.medicationsRepository = new PrescriptionsLoader(userSessionApiService, cacheManager);
        this.ordersRepository = new ClearPendingFlagUseCase(userSessionApiService, cacheManager);
        this.prescriptionRepository = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        this.detailsMapper = new OrderSummaryGroupMapper();
        this.consentRepository = new NominatedPharmacyUseCase(userSessionApiService, cacheManager);
        this.reminderRepository = new EntityCacheWriter(userSessionApiService, cacheManager);
    }

    /**
     * Filter predicate for the flag stream; a null value would throw on unboxing.
     */
    private static boolean isTrue(Boolean bool) throws Throwable {
        return bool.booleanValue();
    }

    /**
     * Counts requests by overall status and sends two events that share one parameter map: the
     * second put replaces COUNT while PAGE_NAME stays. For statuses ESTIMATED_COLLECTION_TIME,
     * ESTIMATED_DISPATCH_TIME_PARTIALLY and ESTIMATED_COLLECTION_TIME_PARTIALLY, the events carry
     * 2 and 1.
     */
    private void trackEstimatedTimes(List<PrescriptionRequest> list) {
        HashMap hashMap = new HashMap();
        int dispatchCount = 0;
        int collectionCount = 0;
        for (PrescriptionRequest prescriptionRequest : list) {
            MedicationOrderStatus status = prescriptionRequest.getOverallRequestStatus();
            // Switching on an enum throws NullPointerException when the status is null. Any status
            // not listed below is counted in neither total.
            switch (status) {
                case ESTIMATED_COLLECTION_TIME:
                case ESTIMATED_COLLECTION_TIME_PARTIALLY:
                    collectionCount++;
                    break;
                case ESTIMATED_DISPATCH_TIME:
                case ESTIMATED_DISPATCH_TIME_PARTIALLY:
                    dispatchCount++;
                    break;
                default:
                    break;
            }
        }
        hashMap.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventName.MEDICATIONS.getValue());
        hashMap.put(AnalyticsTracker.EventParameter.COUNT, String.valueOf(collectionCount));
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.ORDERS_ESTIMATED_COLLECTION_TIME, hashMap);
        hashMap.put(AnalyticsTracker.EventParameter.COUNT, String.valueOf(dispatchCount));
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.ORDERS_ESTIMATED_DISPATCH_TIME, hashMap);
    }

    /**
     * Argument order matches the combineLatest sources in refreshAppointments, and userAccount
     * must be non-null. Null completed, label, suspended and archived values default to false or
     * an empty string. A missing appointment or pharmacy makes the last two flags false.
     */
    private PrescriptionSummary2 buildViewData(UserAccount userAccount, Prescription prescription, PharmacyEntity pharmacyEntity) {
        PrescriptionSummary orderSummaryMapper = this.detailsMapper.orderSummaryMapper(prescription);
        return new PrescriptionSummary2(orderSummaryMapper.getMedications(), userAccount.isCarerAccess(), orderSummaryMapper.getCompleted() != null ? orderSummaryMapper.getCompleted().booleanValue() : false, orderSummaryMapper.getLabel() != null ? orderSummaryMapper.getLabel() : "", prescription.isSuspended() != null ? prescription.isSuspended().booleanValue() : false, orderSummaryMapper.getArchived() != null && orderSummaryMapper.getArchived().booleanValue(), orderSummaryMapper.getTotalCount(), orderSummaryMapper.getRemainingCount(), orderSummaryMapper.getStatus(), userAccount.getAppointment() != null && userAccount.getAppointment().isEnabled(), pharmacyEntity != null && pharmacyEntity.isNominatedPharmacy());
    }

    private void showDetailsTitle(PharmacyEntity pharmacyEntity) throws Throwable {
        getView().showError(pharmacyEntity.getName());
    }

    private void showLoadError(Throwable th) throws Throwable {
        getView().hideError();
        handleError(th);
    }

    private void onSuccessfulRequest(Boolean bool) throws Throwable {
        getView().showAppointments();
    }

    private void showSuccessMessage() throws Throwable {
        getView().showNoAppointments();
    }

    private void hideError() throws Throwable {
        getView().hideError();
    }

    private void showPrescriptionData(PrescriptionSummary2 prescriptionSummary2) throws Throwable {
        // With no requests, nothing is drawn and the view's refreshing state follows the summary's
        // own flag.
        if (prescriptionSummary2.getRequests() == null || prescriptionSummary2.getRequests().isEmpty()) {
            getView().setRefreshing(prescriptionSummary2.isRefreshing());
            return;
        }
        getView().hideLoading();
        getView().showPrescriptionData(prescriptionSummary2);
        // Both estimate flags must be set; with only one of them, no counts are sent.
        if (prescriptionSummary2.isCollectionEstimated() && prescriptionSummary2.isDispatchEstimated()) {
            trackEstimatedTimes(prescriptionSummary2.getRequests());
        }
    }

    @Override
    public void loadAppointments() {
        getDisposables().add(this.consentRepository.execute(null).compose(RxSchedulers.applySchedulers()).subscribe(this::showDetailsTitle, this::handleError));
    }

    @Override
    public void refreshAppointments() {
        getView().clearErrors();
        // Loading is shown and hidden straight away, before either stream emits.
        getView().showLoading();
        getView().hideLoading();
        // combineLatest emits once all three sources have emitted and again whenever any one
        // emits; hideError runs only when they all complete.
        getDisposables().add(Observable.combineLatest(this.prescriptionRepository.execute(null), this.medicationsRepository.execute(null), this.consentRepository.execute(null), this::buildViewData)
                .compose(RxSchedulers.applySchedulersWithLoading(true)).subscribe(this::showPrescriptionData, this::showLoadError, this::hideError));
        // The filter drops false values, so only true ones reach the view. This stream runs
        // independently of the combined one above.
        getDisposables().add(this.ordersRepository.execute(null).filter(PrescriptionDetailsPresenter::isTrue).compose(RxSchedulers.applyFlowableSchedulers()).subscribe(this::onSuccessfulRequest, this::handleError));
    }

    @Override
    public void showAppointment(PrescriptionRequestNavigationModel prescriptionRequestNavigationModel) {
        PrescriptionRequestNavigationEntity map = new PrescriptionRequestNavigationMapper().map(prescriptionRequestNavigationModel);
        // The view is told only after the cache write completes.
        getDisposables().add(this.reminderRepository.saveEntity(map).compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::showSuccessMessage, this::handleError));
    }
}
