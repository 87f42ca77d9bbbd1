/*
 * Emits the MedicationRequest currently registered with ServiceLocator as a single-item
 * Observable.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.pharmacy.model.MedicationRequest;
import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

public class GetRequestCacheUseCase extends BaseUseCase<Observable<MedicationRequest>, Void> {

    public GetRequestCacheUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
    }

    public Observable<MedicationRequest> execute(Void param) {
        // The lookup runs when execute is called, not on subscription, and Observable.just fails
        // at once on a null value.
        return Observable.just(ServiceLocator.get(MedicationRequest.class));
    }
}
