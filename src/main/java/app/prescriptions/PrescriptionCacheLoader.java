/*
 * Refreshes the shared MedicationRequest from the user's account on subscription. It copies the
 * pending and locked flags from the account's PatientDetails, saves the request through
 * ServiceLocator and emits it.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.config.PatientDetails;
import app.config.UserAccount;
import app.pharmacy.model.MedicationRequest;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

public class PrescriptionCacheLoader extends BaseUseCase<Observable<MedicationRequest>, Void> {

    public PrescriptionCacheLoader(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    private MedicationRequest buildPrescriptionCache() throws Exception {
        UserAccount account = ServiceLocator.get(UserAccount.class);
        PatientDetails details = account.getAccessLevel();
        MedicationRequest request = ServiceLocator.get(MedicationRequest.class);
        // When none is registered a new request is created, so the first load creates one and
        // saves it.
        if (request == null) {
            request = new MedicationRequest();
        }
        request.setPending(details.isPending());
        request.setLocked(details.isLocked());
        ServiceLocator.save(request);
        return request;
    }

    public Observable<MedicationRequest> execute(Void param) {
        return Observable.fromCallable(() -> buildPrescriptionCache());
    }
}
