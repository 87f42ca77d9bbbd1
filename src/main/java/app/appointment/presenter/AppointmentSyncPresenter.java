/*
 * Runs a settings-gated sync check for appointment records and reports the account status to the
 * view. startSync loads the settings and calls syncAppointments only when the referral flag is on.
 * syncAppointments first checks whether the appointment records are marked secure and stops if
 * they are. Otherwise it asks whether the appointment cache has expired and shows an update notice
 * when it has. checkStatus loads the account and hands it to the view.
 */
package app.appointment.presenter;

import app.articles.UseCasesWrapper;
import app.config.UserAccount;
import app.config2.RemoteConfig;
import app.payment2.CheckFileSecureUseCase;
import app.payment2.IsCacheExpiredUseCase;
import app.repo.CacheManager;
import clinic.RecordKind;
import com.rennevo.network.UserSessionApiService;
import data.store.PatientDataStore;
import io.reactivex.rxjava3.core.SingleSource;
import app.settings2.CommunicationPreferencesUseCase;
import app.settings2.DefaultSettingsUseCase;
import presenters.BookingPresenter;
import app.rx.RxSchedulers;

public class AppointmentSyncPresenter extends BookingPresenter {

    private final CheckFileSecureUseCase appointmentsLoader;

    private final IsCacheExpiredUseCase activeLoader;

    private final CommunicationPreferencesUseCase statusLoader;

    private final DefaultSettingsUseCase syncLoader;

    /**
     * Three use cases share the session service and cache context taken from the wrapper. The
     * settings use case instead takes the whole wrapper together with the patient data store.
     */
    public AppointmentSyncPresenter(UseCasesWrapper useCases, PatientDataStore patientDataStore) {
        UserSessionApiService userSessionApiService = useCases.getUserSessionApiService();
        CacheManager cacheContext = useCases.getCacheContext();
        this.appointmentsLoader = new CheckFileSecureUseCase(userSessionApiService, cacheContext);
        this.activeLoader = new IsCacheExpiredUseCase(userSessionApiService, cacheContext);
        this.statusLoader = new CommunicationPreferencesUseCase(userSessionApiService, cacheContext);
        this.syncLoader = new DefaultSettingsUseCase(useCases, patientDataStore);
    }

    private void onSyncResult(RemoteConfig account) throws Throwable {
        if (account.isNhsReferralEnabled()) {
            syncAppointments();
        }
    }

    @Override
    public void startSync() {
        getDisposables().add(syncLoader.loadSettings(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(x -> onSyncResult(x), t -> handleError(t)));
    }

    /**
     * This chain is not composed with RxSchedulers, unlike the others, so its callbacks run on
     * whatever thread the loader emits on.
     */
    @Override
    public void checkStatus() {
        getDisposables().add(statusLoader.load(null)
                .subscribe(y -> showStatus(y), t -> handleError(t)));
    }

    private static boolean negate(Boolean fileSecure) throws Throwable {
        return !fileSecure;
    }

    /**
     * The argument is ignored, and after the filter it is always false.
     */
    private SingleSource<Boolean> fetchAppointments(Boolean fileSecure) throws Throwable {
        return activeLoader.checkCacheExpired(RecordKind.Appointment);
    }

    /**
     * The filter turns the single result into a maybe. When the records are secure, the chain
     * completes without checking the cache, and the view is not touched.
     */
    public void syncAppointments() {
        getDisposables().add(appointmentsLoader.isFileSecure(RecordKind.Appointment)
                .filter(x -> negate(x))
                .flatMapSingle(x -> fetchAppointments(x))
                .subscribe(z -> onUpdateFlag(z), t -> handleError(t)));
    }

    private void onUpdateFlag(Boolean active) throws Throwable {
        if (active) {
            getView().showUpdated();
        }
    }

    private void showStatus(UserAccount account) throws Throwable {
        getView().showAccountStatus(account);
    }

}
