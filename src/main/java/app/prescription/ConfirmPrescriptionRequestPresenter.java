/*
 * Drives the confirm step of a prescription request. It combines the account, medication request,
 * nominated pharmacy and consent preferences into one view model, then submits the user's comment
 * and, on success, loads the resulting prescription for the view. Submission enters at
 * submitRegistration, may first grant two consents, and reaches showMessage, which validates the
 * comment only when the loaded request has repeat enabled. consentState is written when
 * loadDetails delivers and read on the submit path, so the validation rules apply only after that.
 * All use cases share one CacheManager, and every subscription joins the inherited disposables.
 */
package app.prescription;

import analytics2.AnalyticsTracker;

import app.articles.StringUtils;
import app.articles.UseCasesWrapper;

import app.booking2.SelectedLabelLoader;

import app.config.UserAccount;

import app.consent.model.ConsentItem;
import app.consent.model.ConsentPreferences;

import app.contact.AppointmentSearch;

import app.flags.ViewState;

import app.http2.ApiException;

import app.mapping.MedicationListMapper;
import app.mapping.OrderSummaryGroupMapper;
import app.mapping.PrescriptionRequestNavigationMapper;

import app.pharmacy.model.MedicationRequest;
import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescriptionRequestNavigationEntity;

import app.presenter.patient.AbstractRegistrationPresenter;

import app.prescriptions.ConfirmPrescriptionUseCase;
import app.prescriptions.EntityCacheWriter;
import app.prescriptions.GetRequestCacheUseCase;
import app.prescriptions.NominatedPharmacyUseCase;
import app.prescriptions.PrescriptionsLoader;

import app.repo.CacheManager;

import app.usecase.FetchUserConsentUseCase;
import app.usecase.UpdateUserConsentUseCase;

import app.usertracking.UserTrackingCombiner;

import com.rennevo.base.mapper.DomainEntityMapper;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messages.model.NotificationMessage;
import messages.model.PrescriptionItem;
import messages.model.PrescriptionRequestDetailModel;
import messages.model.PrescriptionRequestNavigationModel;
import messages.model.PrescriptionSummary;

import app.settings2.CommunicationPreferencesUseCase;

import app.rx.RxSchedulers;

public class ConfirmPrescriptionRequestPresenter extends AbstractRegistrationPresenter {
    private ConfirmPrescriptionUseCase locationRepository;
    private CommunicationPreferencesUseCase medicationRepository;
    private PrescriptionsLoader consentRepository;
    /**
     * Package-private cache handed to every use case built below; buildConfirmationState also
     * reads a ViewState from it directly.
     */
    CacheManager resultsRepository;
    private UpdateUserConsentUseCase consentUpdateRepository;
    private DomainEntityMapper modelMapper;
    /**
     * Compiled once by ensurePatternLoaded and reused for every later validation in this
     * presenter.
     */
    private Pattern filterPattern;
    private NominatedPharmacyUseCase statusRepository;
    private MedicationListMapper medicationMapper;
    private GetRequestCacheUseCase prescriptionRepository;
    private UserTrackingCombiner reminderRepository;
    private EntityCacheWriter submitRepository;
    private OrderSummaryGroupMapper requestMapper;
    /**
     * Last MedicationRequest passed to buildConfirmationState. While it is null, isRepeatEnabled
     * returns false and validateInput skips its required-comment check.
     */
    private MedicationRequest consentState;
    private FetchUserConsentUseCase validationRepository;
    private final SelectedLabelLoader medicalRecordRepository;
    private final String tag = "ConfirmPrescriptionRequestPresenter";

    /**
     * Every repository-backed use case is built from the wrapper's single api service and single
     * cache manager.
     */
    public ConfirmPrescriptionRequestPresenter(UseCasesWrapper useCasesWrapper) {
        UserSessionApiService userSessionApiService = useCasesWrapper.getUserSessionApiService();
        CacheManager cacheManager = useCasesWrapper.getCacheContext();
        this.resultsRepository = cacheManager;
        this.prescriptionRepository = new GetRequestCacheUseCase(userSessionApiService, cacheManager);
        this.locationRepository = new ConfirmPrescriptionUseCase(userSessionApiService, this.resultsRepository);
        this.medicalRecordRepository = new SelectedLabelLoader(userSessionApiService, this.resultsRepository);
        this.consentRepository = new PrescriptionsLoader(userSessionApiService, this.resultsRepository);
        this.reminderRepository = new UserTrackingCombiner(useCasesWrapper);
        this.medicationRepository = new CommunicationPreferencesUseCase(userSessionApiService, this.resultsRepository);
        this.medicationMapper = new MedicationListMapper();
        this.requestMapper = new OrderSummaryGroupMapper();
        this.submitRepository = new EntityCacheWriter(userSessionApiService, this.resultsRepository);
        this.statusRepository = new NominatedPharmacyUseCase(userSessionApiService, this.resultsRepository);
        this.validationRepository = new FetchUserConsentUseCase(useCasesWrapper);
        this.consentUpdateRepository = new UpdateUserConsentUseCase(userSessionApiService, this.resultsRepository);
        this.modelMapper = new DomainEntityMapper();
    }

    /**
     * Maps a loaded Prescription to the model the consent form shows, with the summary's
     * repeatable flag carried next to the detail model.
     */
    private PrescriptionRequestNavigationModel toPrescriptionRequest(Prescription prescription) {
        PrescriptionSummary orderSummaryMapper = this.requestMapper.orderSummaryMapper(prescription);
        return new PrescriptionRequestNavigationModel(buildRequestParams(orderSummaryMapper), orderSummaryMapper.getRepeatable());
    }

    private boolean isRepeatEnabled() {
        MedicationRequest medicationRequest = this.consentState;
        return medicationRequest != null && medicationRequest.isRepeatEnabled();
    }

    private void setFilterPattern(Pattern pattern) throws Throwable {
        this.filterPattern = pattern;
    }

    // Completes at once when the pattern is already cached, else loads and caches it first.
    private Completable ensurePatternLoaded() {
        // Pattern.compile runs on each emitted label. An invalid expression errors the
        // Completable, and validateAndSubmit routes that to handleError without submitting.
        return this.filterPattern != null ? Completable.complete() : this.medicalRecordRepository.loadSelectedLabel(null).map(Pattern::compile).doOnNext(this::setFilterPattern).ignoreElements();
    }

    /**
     * Argument order matches the four combineLatest sources in loadDetails; this method only
     * reorders them for buildConfirmationState.
     */
    private AppointmentSearch buildViewModel(UserAccount userAccount, MedicationRequest medicationRequest, PharmacyEntity pharmacyEntity, ConsentPreferences consentPreferences) throws Throwable {
        return buildConfirmationState(userAccount, medicationRequest, consentPreferences, pharmacyEntity);
    }

    // Joins the distinct matches of the pattern with ", ", or returns null when nothing matches.
    private String extractMatches(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            // The check is a substring search over the text built so far, so a match contained in
            // an earlier one is also dropped. With a pattern \d+ over "123 and 12 and 12 and 4",
            // the builder grows to ", 123, 4".
            if (sb.indexOf(matcher.group()) == -1) {
                sb.append(", ");
                sb.append(matcher.group());
            }
        }
        // Cuts the ", " added before the first match, so the example above returns "123, 4".
        return sb.length() != 0 ? sb.substring(2) : null;
    }

    private PrescriptionRequestDetailModel buildRequestParams(PrescriptionSummary prescriptionSummary) {
        // Only the first medication is used, so an empty list throws, and getCompleted and
        // getArchived are unboxed, so they must be non-null. Inside loadConfirmationData either
        // failure reaches onRequestError. A null label becomes an empty string.
        return new PrescriptionRequestDetailModel(prescriptionSummary.getMedications().get(0), prescriptionSummary.getCompleted().booleanValue(), prescriptionSummary.getLabel() != null ? prescriptionSummary.getLabel() : "", true, prescriptionSummary.getArchived().booleanValue());
    }

    private void onRequestError(Throwable th) throws Throwable {
        getView().hideLoading();
        handleError(th);
    }

    private void showRequestData(PrescriptionRequestNavigationModel prescriptionRequestNavigationModel) throws Throwable {
        getView().hideLoading();
        getView().showConsentForm(prescriptionRequestNavigationModel);
    }

    /**
     * Runs once the pattern is loaded. Both checks always run, so the view can show both errors
     * together, and the request is submitted only when neither check fires.
     */
    private void validateInput(String comment) throws Throwable {
        getView().hideLoading();
        boolean hasError = false;
        MedicationRequest medicationRequest = this.consentState;
        // A blank comment counts as an error only when the loaded request requires a medical
        // record; showProgress is the view call that flags it.
        if (StringUtils.isEmpty(comment) && medicationRequest != null && medicationRequest.isMedicalRecordRequired()) {
            getView().showProgress();
            hasError = true;
        }
        // Any text the pattern finds in the comment is listed back to the user through
        // showNhsError.
        String extractMatches = extractMatches(this.filterPattern, comment);
        if (extractMatches != null) {
            getView().showNhsError(extractMatches);
            hasError = true;
        }
        if (!hasError) {
            submitRequest(comment);
        }
    }

    private AppointmentSearch buildConfirmationState(UserAccount userAccount, MedicationRequest medicationRequest, ConsentPreferences consentPreferences, PharmacyEntity pharmacyEntity) {
        // Falls back to 200 when the account is the default implementation or returns no value;
        // otherwise the account's getFailedLoginCount goes into the view model.
        Integer num = (userAccount instanceof UserAccount.DefaultUserAccount) || userAccount.getFailedLoginCount() == null ? 200 : userAccount.getFailedLoginCount();
        // Stored for the submit path, where isRepeatEnabled and validateInput read it.
        this.consentState = medicationRequest;
        List<PrescriptionItem> map = this.medicationMapper.map(medicationRequest.getPrescriptionItems());
        NotificationMessage notification = this.modelMapper.map(pharmacyEntity);
        ViewState viewState = this.resultsRepository.get(ViewState.class);
        boolean optedIn = consentPreferences.isOptedIn(ConsentItem.ConsentType.MedicalRecords);
        // The final flag is true only when a cached ViewState is selected, the user has not opted
        // in to medical-records consent, and the account's appointment settings enable both
        // medical records and NHS number.
        return new AppointmentSearch(map, medicationRequest.isRepeatEnabled(), medicationRequest.isMedicalRecordRequired(), num, notification, viewState != null && viewState.isSelected() && !optedIn && userAccount != null && userAccount.getAppointment() != null && userAccount.getAppointment().isMedicalRecordsEnabled() && userAccount.getAppointment().isNhsNumberEnabled());
    }

    /**
     * Records only an analytics event, with the choice written as "true" or "false".
     */
    public void saveMedicalRecordConsent(boolean consented) {
        HashMap<AnalyticsTracker.EventParameter, String> hashMap = new HashMap<>();
        hashMap.put(AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT, String.valueOf(consented));
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.ASK_FOR_MEDICAL_RECORD_CONSENT, hashMap);
    }

    /**
     * Runs after a successful submit. It loads the prescription, maps it with
     * toPrescriptionRequest and shows it in the consent form; loading stays visible until one of
     * the callbacks hides it.
     */
    private void loadConfirmationData() {
        getView().showLoading();
        getDisposables().add(this.consentRepository.execute(null).map(this::toPrescriptionRequest).compose(RxSchedulers.applySchedulersWithLoading(true)).subscribe(this::showRequestData, this::onRequestError));
    }

    private void showConfirmation(AppointmentSearch appointmentSearch) throws Throwable {
        getView().hideLoading();
        getView().showSearch(appointmentSearch);
    }

    private void onLoadError(Throwable th) throws Throwable {
        // Unlike onRequestError, this does not hide loading, because loadDetails hid it before
        // subscribing.
        super.handleError(th);
        AnalyticsTracker.reportError(th, "ConfirmPrescriptionRequestPresenter", "loadConfirmationData");
    }

    private void validateAndSubmit(String comment) {
        // The comment is checked only after the pattern is available, so validateInput never sees
        // a null filterPattern on this path.
        getDisposables().add(ensurePatternLoaded().compose(RxSchedulers.applyCompletableSchedulers()).subscribe(() -> validateInput(comment), this::handleError));
    }

    private void showServerError(ApiException apiException) {
        getView().showDateError(apiException.errorMessages());
    }

    /**
     * A completed submit does not move on by itself; it reloads the prescription so the view can
     * show the consent form for it.
     */
    private void reloadConfirmation() throws Throwable {
        getView().hideLoading();
        loadConfirmationData();
    }

    private void onConfirmationError(Throwable th) throws Throwable {
        // Re-enables the submit button that submitRequest disabled, so the user can retry.
        getView().setSubmitEnabled(true);
        getView().hideLoading();
        if (th instanceof ApiException) {
            // Server errors carry their own messages, which reach the view as a list through
            // showDateError; any other failure shows only its exception message.
            showServerError((ApiException) th);
        } else {
            getView().showError(th.getMessage());
        }
    }

    private void submitRequest(String comment) {
        getView().showLoading();
        // Stays disabled while the use case runs. Success keeps it disabled and continues to
        // reloadConfirmation; failure re-enables it in onConfirmationError.
        getView().setSubmitEnabled(false);
        getDisposables().add(this.locationRepository.execute(comment).compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::reloadConfirmation, this::onConfirmationError));
    }

    private void onPrescriptionSent(PrescriptionRequestNavigationModel prescriptionRequestNavigationModel) throws Throwable {
        // Runs only after the cache write completes, and passes the saved request's id to the
        // view.
        getView().showNameError(prescriptionRequestNavigationModel.getPrescriptionRequestDetailModel().getPrescriptionRequest().getId());
    }

    @Override
    public void submitRegistration(String comment, boolean consentChecked) {
        // Without consent the request still goes ahead; the analytics event simply records false.
        if (!consentChecked) {
            saveMedicalRecordConsent(false);
            showMessage(comment);
            return;
        }
        getView().showLoading();
        // Grants NHS-number and medical-records consent together in one update call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ConsentItem(ConsentItem.ConsentType.UseNhsNumber.getTypeName(), true));
        arrayList.add(new ConsentItem(ConsentItem.ConsentType.MedicalRecords.getTypeName(), true));
        // If the update fails, onConsentError reports the error and hides loading but never calls
        // showMessage, so the request is not submitted.
        getDisposables().add(this.consentUpdateRepository.updateConsent(new UpdateUserConsentUseCase.UpdateConsentArgs(arrayList)).compose(RxSchedulers.applySchedulers())
                .subscribe(consentPreferences -> onConsentGranted(comment, consentPreferences), this::onConsentError));
    }

    private void onConsentGranted(String comment, ConsentPreferences consentPreferences) throws Throwable {
        saveMedicalRecordConsent(true);
        getView().hideLoading();
        // Joins the same submit path as the unchecked case once consent is saved.
        showMessage(comment);
    }

    private void onConsentError(Throwable th) throws Throwable {
        saveMedicalRecordConsent(false);
        getView().hideLoading();
        AnalyticsTracker.reportError(th, "ConfirmPrescriptionRequestPresenter", "updateMedicalRecordConsent");
    }

    @Override
    public void showMessage(String comment) {
        // Repeat-enabled requests go through pattern loading and comment validation first; all
        // others are submitted as typed, with no checks.
        if (isRepeatEnabled()) {
            validateAndSubmit(comment);
        } else {
            submitRequest(comment);
        }
    }

    @Override
    public void loadDetails() {
        // Loading is shown and hidden at once, before any source emits.
        getView().showLoading();
        getView().hideLoading();
        // combineLatest emits only after all four sources have emitted once. It then rebuilds the
        // view model whenever any source emits again, and each rebuild overwrites consentState.
        getDisposables().add(Observable.combineLatest(this.medicationRepository.execute(null), this.prescriptionRepository.execute(null), this.statusRepository.execute(null), this.validationRepository.buildConsentFlow(null), this::buildViewModel)
                .compose(RxSchedulers.applySchedulers()).subscribe(this::showConfirmation, this::onLoadError));
    }

    @Override
    public void showConsent(PrescriptionRequestNavigationModel prescriptionRequestNavigationModel) {
        // Converts the model to an entity and saves it through submitRepository; the view is
        // updated only after the write completes.
        PrescriptionRequestNavigationEntity map = new PrescriptionRequestNavigationMapper().map(prescriptionRequestNavigationModel);
        getDisposables().add(this.submitRepository.saveEntity(map).compose(RxSchedulers.applyCompletableSchedulers()).subscribe(() -> onPrescriptionSent(prescriptionRequestNavigationModel), this::handleError));
    }
}
