/*
 * Cancels an appointment on the server, then mirrors the cancellation locally by flagging as
 * rejected the cached Appointment whose uid matches the request. The local update runs only after
 * the server call completes, so a failed call leaves the cache untouched. CancelRequest just
 * carries the three ids passed to the call.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Appointment;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

public class AppointmentCanceller extends BaseUseCase<Completable, AppointmentCanceller.CancelRequest> {

  public AppointmentCanceller(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable cancelAppointment(CancelRequest cancelRequest) {
    return userSessionApiService
            .cancelAppointment(cancelRequest.getAppointmentId(), cancelRequest.getPatientId(), cancelRequest.getClinicianId())
            .doOnComplete(() -> markAppointmentCancelled(cancelRequest));
  }

  private void markAppointmentCancelled(CancelRequest cancelRequest) throws Throwable {
    // If no cached appointment has that uid, find yields null and nothing changes.
    Appointment appointment = ServiceLocator.getCache(Appointment.class).find(item -> isSameAppointment(cancelRequest, item));
    if (appointment != null) {
      appointment.setRejected(true);
    }
  }

  private static boolean isSameAppointment(CancelRequest cancelRequest, Appointment item) {
    // Calls equals on the cached item's uid, so each cached appointment needs a non-null uid.
    return item.getUid().equals(cancelRequest.getAppointmentId());
  }

  public static class CancelRequest {
    private String appointmentId;
    private String patientId;
    private String clinicianId;

    public CancelRequest(String appointmentId, String patientId, String clinicianId) {
      this.appointmentId = appointmentId;
      this.patientId = patientId;
      this.clinicianId = clinicianId;
    }

    public String getAppointmentId() {
      return appointmentId;
    }

    public String getPatientId() {
      return patientId;
    }

    public String getClinicianId() {
      return clinicianId;
    }
  }
}
