/*
 * Builds the home screen's prescription card by joining four streams: the user account, the latest
 * prescription, a tracking stream and the nominated pharmacy. loadPrescriptions merges their
 * latest values into an OrderStatusData and shows either an order status or the plain
 * prescription. For an active request with items remaining, it also saves a navigation entity
 * through startDeliveryTracking. Every result or error then triggers loadItems. showPrescriptions
 * is separate: it reports analytics events for a selected request, choosing the event and the
 * counts by the request's overall status.
 */
package app.home;

import analytics2.AnalyticsTracker;
import app.settings2.CommunicationPreferencesUseCase;
import app.articles.UseCasesWrapper;
import app.mapping.OrderSummaryGroupMapper;
import app.mapping.PrescriptionRequestNavigationMapper;
import app.mapping3.SettingsMapper;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescriptionRequestNavigationEntity;
import app.prescriptions.CachedPrescriptionsLoader;
import app.prescriptions.EntityCacheWriter;
import app.prescriptions.NominatedPharmacyUseCase;
import app.prescriptions.PrescriptionsLoader;
import app.repo.CacheManager;
import app.usecase2.HomeRepoWrapper;
import app.usertracking.UserTrackingCombiner;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.HashMap;
import java.util.List;
import messages.model.MedicationOrderStatus;
import messages.model.OrderStatusData;
import messages.model.PrescriptionRequest;
import messages.model.PrescriptionRequestDetailModel;
import messages.model.PrescriptionRequestNavigationModel;
import messages.model.PrescriptionSummary;
import presenters.PrescriptionsPresenter;
import app.rx.RxSchedulers;

public class MedicationsPresenter extends PrescriptionsPresenter {

    private PrescriptionsLoader prescriptionRepository;
    private UserTrackingCombiner router;
    private CachedPrescriptionsLoader messageRepository;
    private CommunicationPreferencesUseCase itemsRepository;
    private NominatedPharmacyUseCase medicationRepository;
    private EntityCacheWriter deliveryRepository;
    private OrderSummaryGroupMapper responseMapper;

    /**
     * Only the first wrapper is read. Its API service and cache are shared by every use case built
     * here, and the tracking combiner receives the wrapper itself.
     */
    public MedicationsPresenter(UseCasesWrapper wrapper, HomeRepoWrapper wrapper1) {
        UserSessionApiService api = wrapper.getUserSessionApiService();
        CacheManager cache = wrapper.getCacheContext();

        this.prescriptionRepository = new PrescriptionsLoader(api, cache);
        this.router = new UserTrackingCombiner(wrapper);
        this.messageRepository = new CachedPrescriptionsLoader(api, cache);
        this.responseMapper = new OrderSummaryGroupMapper();
        this.itemsRepository = new CommunicationPreferencesUseCase(api, cache);
        this.medicationRepository = new NominatedPharmacyUseCase(api, cache);
        this.deliveryRepository = new EntityCacheWriter(api, cache);
    }

    @Override
    public void loadPrescriptions() {
        getView().clear();
        getView().showContent();
        getView().showLoading();
        getView().hideLoading();

        // combineLatest waits until all four sources have emitted once, then recombines on each
        // later emission from any source. So the view may update, and loadItems may run, more than
        // once per call.
        getDisposables()
                .add(Observable.combineLatest(
                                this.itemsRepository.fetchUserAccount(null),
                                this.prescriptionRepository.execute(null),
                                this.router.createStream(null),
                                this.medicationRepository.execute(null),
                                (user, state, classification, pharmacy) -> {
                                    // The prescription is reduced to a summary; its first
                                    // medication becomes the request shown, or null when there are
                                    // none.
                                    PrescriptionSummary response = mapResponse(state);
                                    SettingsMapper toDetail = new SettingsMapper();

                                    List<PrescriptionRequest> listOfPrescriptions = response.getMedications();
                                    PrescriptionRequest request = null;
                                    if (listOfPrescriptions != null && !listOfPrescriptions.isEmpty()) {
                                        request = listOfPrescriptions.get(0);
                                    }
                                    // Nullable wrapper fields get defaults here: 0 for the count,
                                    // an empty label, and false for repeatable and archived, so
                                    // OrderStatusData always receives plain values.
                                    int remainingCount = response.getRemainingCount() != null ? response.getRemainingCount() : 0;

                                    // Completion is true only when the summary says completed and
                                    // the tracking value is selected. The repeat-ordering flag
                                    // needs four things: the account's appointment settings
                                    // present, repeat ordering on, a non-null pharmacy and that
                                    // pharmacy open. For example, an open pharmacy with repeat
                                    // ordering off gives false.
                                    return new OrderStatusData(request,
                                            classification.isLoading(),
                                            toDetail.toModel(classification),
                                            response.getCompleted() != null && response.getCompleted() && classification.isSelected(),
                                            response.getLabel() != null ? response.getLabel() : "",
                                            remainingCount,
                                            response.getRepeatable() != null ? response.getRepeatable() : false,
                                            response.getArchived() != null ? response.getArchived() : false,
                                            response.getStatus(),
                                    user.getAppointment() != null && user.getAppointment().isRepeatOrderingEnabled() && pharmacy != null && pharmacy.isOpen(),
                                                "",
                                                ""
                                    );

                                }
                        )
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                            status -> {
                                getView().hideLoading();
                                // A request with items remaining, such as a count of 2, gets
                                // delivery tracking and the order status view; a null request or a
                                // count of 0 shows the plain prescription.
                                if (status.getPrescriptionRequest() != null && status.getRemainingCount() != 0) {
                                    getView().showLoading();
                                    startDeliveryTracking(status);
                                    getView().showOrderStatus(status);
                                } else {
                                    getView().showPrescription(status);
                                }
                                getView().showDose(status.getRemainingCount(), status.getSettings());
                                if (status.isDetailsAvailable()) {
                                    getView().showPrescriptionDetails();
                                } else {
                                    getView().showNoPrescriptions();
                                }
                                // loadItems is called on success and on error alike, so cached
                                // items are requested whatever the outcome.
                                loadItems();
                            }, error -> {
                            getView().hideError();
                            getView().showLoading();
                            getView().showContent();
                            handleError(error);
                            loadItems();
                        },
                        () -> {
                            getView().hideError();
                        }));
    }

    @Override
    public void showPrescriptions(PrescriptionRequest classification) {
        // One property map is reused. The first event carries the page name and remaining count.
        // COUNT is then removed, so the status event carries the page name plus three
        // status-specific values.
        HashMap<AnalyticsTracker.EventParameter, String> properties = new HashMap<>();
        MedicationOrderStatus status = classification.getOverallRequestStatus();
        properties.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventParameter.HOME_PAGE.getValue());
        properties.put(AnalyticsTracker.EventParameter.COUNT, String.valueOf(classification.getRemainingItemCount()));
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.MEDICATION_WITH_ND_REASON, properties);
        properties.remove(AnalyticsTracker.EventParameter.COUNT);

        // Collection statuses report approved, outstanding and total counts; delivery statuses
        // report ready, cancelled and dispensed counts. READY_TO_COLLECT and
        // ESTIMATED_COLLECTION_TIME share one event, as do OUT_FOR_DELIVERY and
        // ESTIMATED_DISPATCH_TIME, and each pair of partial statuses has its own event. Other
        // statuses send no second event. A null status throws NullPointerException after the first
        // event has been sent.
        switch (status) {
            case READY_TO_COLLECT:
            case ESTIMATED_COLLECTION_TIME:
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_REPEAT_DISPENSING, String.valueOf(classification.getApprovedCount()));
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_OWING_QUANTITY, String.valueOf(classification.getOutstandingCount()));
                properties.put(AnalyticsTracker.EventParameter.ESTIMATED_COLLECTION_TIME, String.valueOf(classification.getTotalItemCount()));
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.MEDICATION_READY_FOR_COLLECTION, properties);
                break;
            case OUT_FOR_DELIVERY:
            case ESTIMATED_DISPATCH_TIME:
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_REPEAT_DISPENSING, String.valueOf(classification.getReadyCount()));
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_OWING_QUANTITY, String.valueOf(classification.getCancelledCount()));
                properties.put(AnalyticsTracker.EventParameter.ESTIMATED_DISPATCH_TIME, String.valueOf(classification.getDispensedItemCount()));
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.MEDICATION_OUT_FOR_DELIVERY, properties);
                break;
            case ESTIMATED_DISPATCH_TIME_PARTIALLY:
            case OUT_FOR_DELIVERY_PARTIAL:
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_REPEAT_DISPENSING, String.valueOf(classification.getReadyCount()));
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_OWING_QUANTITY, String.valueOf(classification.getCancelledCount()));
                properties.put(AnalyticsTracker.EventParameter.ESTIMATED_DISPATCH_TIME, String.valueOf(classification.getDispensedItemCount()));
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.ESTIMATED_DISPATCH_TIME_PARTIALLY, properties);
                break;
            case ESTIMATED_COLLECTION_TIME_PARTIALLY:
            case READY_TO_COLLECT_PARTIAL:
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_REPEAT_DISPENSING, String.valueOf(classification.getApprovedCount()));
                properties.put(AnalyticsTracker.EventParameter.MEDICATIONS_WITH_OWING_QUANTITY, String.valueOf(classification.getOutstandingCount()));
                properties.put(AnalyticsTracker.EventParameter.ESTIMATED_COLLECTION_TIME, String.valueOf(classification.getTotalItemCount()));
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.ESTIMATED_COLLECTION_TIME_PARTIALLY, properties);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the current request in a detail model and a navigation model, maps them to an entity
     * and saves it through EntityCacheWriter. Success does nothing further and failures go to
     * handleError. Within this class it is reached only when the request is non-null.
     */
    public void startDeliveryTracking(OrderStatusData response) {
        PrescriptionRequestNavigationModel single =
                new PrescriptionRequestNavigationModel(
                        // OrderStatusData carries no feedback data: feedback off, no URL, not
                        // read-only; deletion is left to the request's status (REQUESTED).
                        new PrescriptionRequestDetailModel(
                                response.getPrescriptionRequest(),
                                false,
                                "",
                                false,
                                false
                        ),
                        Boolean.TRUE
                );

        PrescriptionRequestNavigationMapper navigationMapper = new PrescriptionRequestNavigationMapper();
        PrescriptionRequestNavigationEntity entity = navigationMapper.toEntity(single);

        getDisposables()
                .add(deliveryRepository
                        .saveEntity(entity)
                        .compose(RxSchedulers.mainScheduler())
                        .subscribe(
                                MedicationsPresenter::onTrackingFinished,
                                this::handleError
                        ));
    }

    private PrescriptionSummary mapResponse(Prescription classification) {
        return this.responseMapper.toSummary(classification);
    }

    /**
     * No-op success callback for the save in startDeliveryTracking.
     */
    private static void onTrackingFinished() {

    }

    private static void onItemsLoaded(List specialtyOption) {
    }

    /**
     * Fetches cached prescriptions; onItemsLoaded ignores the list, so only errors reach the view,
     * through handleError.
     */
    private void loadItems() {
        getDisposables()
                .add(this.messageRepository
                        .execute(null)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                MedicationsPresenter::onItemsLoaded,
                                this::handleError
                        ));
    }
}
