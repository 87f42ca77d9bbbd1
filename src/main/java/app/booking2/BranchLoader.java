/*
 * Finds the clinicians that can serve the consultation chosen on the current booking and records
 * on the saved Availability whether a reason step is needed. The consultation is looked up in the
 * cache by the id of the booking's method. Clinicians match when their id is in that
 * consultation's languages list. Requires both a Booking and an Availability to be registered.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import app.repo.CacheManager;
import app.repo.EntityCache;

import app.model7.Availability;
import app.model7.Booking;
import app.model7.Clinician;
import app.model7.Consultation;

public class BranchLoader extends BaseUseCase<Observable<List<Clinician>>, Void> {

    public BranchLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<List<Clinician>> execute(Void input) {
        return Observable.fromCallable(this::loadBranches)
                .flatMapIterable(clinicians -> clinicians)
                .toList()
                .toObservable();
    }

    private Collection<Clinician> loadBranches() throws Exception {
        final Booking currentBooking = ServiceLocator.get(Booking.class);
        final EntityCache<Clinician> clinicianStore = ServiceLocator.getCache(Clinician.class);
        final Consultation selectedConsultation =
                ServiceLocator.getCache(Consultation.class).find(consultation -> consultation.getId().equals(currentBooking.getMethod().getId()));

        final Collection<Clinician> availableClinicians = clinicianStore.findAll(entity -> selectedConsultation.getLanguages().contains(entity.getId()));

        final Availability flow = ServiceLocator.get(Availability.class);
        // Only exactly one clinician turns the reason requirement off; none or several turn it on.
        if (!availableClinicians.isEmpty() && availableClinicians.size() == 1) {
            flow.setRequiresReason(false);
        } else {
            flow.setRequiresReason(true);
        }
        ServiceLocator.save(flow);

        return availableClinicians;
    }

}
