/*
 * Forwards a delete call to the service with a request id and pharmacy code and returns the
 * service's Completable directly, so no local cache is touched.
 */
package app.prescriptions;

import app.articles.BaseUseCase;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

public class DeletePrescriptionUseCase extends BaseUseCase<Completable, DeletePrescriptionUseCase.DeleteRequest> {

    public DeletePrescriptionUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    public Completable execute(DeleteRequest request) {
        return service.deletePrescriptionRequest(request.requestId, request.pharmacyCode);
    }

    /**
     * Carries the two arguments for execute; nothing changes them after construction, and the
     * outer class reads the private fields directly.
     */
    public static class DeleteRequest {
        private String requestId;
        private String pharmacyCode;
        public DeleteRequest(String requestId, String pharmacyCode) {
            this.requestId = requestId;
            this.pharmacyCode = pharmacyCode;
        }
    }
}
