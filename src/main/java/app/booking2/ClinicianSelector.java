/*
 * Sets the booking's clinician to the cached Clinician with the given id, after first turning off
 * the select-time flag. When the booking already had a clinician, the reason flag is also turned
 * on before the change. An id with no cached match stores null as the clinician.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.Clinician;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class ClinicianSelector extends BaseUseCase<Completable, String> {

  public ClinicianSelector(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable selectClinician(String clinicianId) {
    return Completable.fromAction(() -> applySelection(clinicianId));
  }

  private void applySelection(String clinicianId) throws Throwable {
    Availability availability = ServiceLocator.get(Availability.class);
    // With the flag off, AvailableSlotsLoader keeps this clinician instead of clearing it before
    // the next availability request.
    availability.setSelectTimeEnabled(false);
    Booking booking = ServiceLocator.get(Booking.class);
    if (hasNoClinician(booking)) {
      updateClinician(booking, clinicianId);
    } else {
      setFlagAndSelect(booking, clinicianId);
    }
  }

  private boolean hasNoClinician(Booking booking) {
    // This checks the booking as it was before this call replaces the clinician.
    return booking.getClinician() == null;
  }

  private void setFlagAndSelect(Booking booking, String clinicianId) {
    Availability availability = ServiceLocator.get(Availability.class);
    availability.setReasonEnabled(true);
    updateClinician(booking, clinicianId);
  }

  private void updateClinician(Booking booking, String clinicianId) {
    booking.setClinician(ServiceLocator.getCache(Clinician.class).find(clinician -> matchesClinician(clinicianId, clinician)));
  }

  private static boolean matchesClinician(String clinicianId, Clinician item) {
    return item.getId().equals(clinicianId);
  }
}
