/*
 * Books the slot held in the shared Booking. The slot's name is the id sent to the booking call,
 * the request body is built from the booking's label and contact, and the server response is
 * reduced to the new appointment's id. A missing booking or slot still issues the call, with an
 * empty id and a null reason.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.dto.ApiResponse;
import app.model7.Booking;
import app.model7.ClinicianSummary;
import app.model7.Participant;
import app.repo.CacheManager;
import app.request.TelephoneUpdateRequest;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

public class AppointmentBooker extends BaseUseCase<Observable<String>, Void> {

  public AppointmentBooker(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<String> bookAppointment2(Void unused) {
    Booking booking = ServiceLocator.get(Booking.class);
    String id = (booking != null && booking.getSlot() != null) ? booking.getSlot().getName() : "";
    return userSessionApiService
            .bookAppointment(id, buildBookingRequest(booking))
            .map(AppointmentBooker::extractAppointmentId);
  }

  private static String extractAppointmentId(ApiResponse apiResponse) throws Throwable {
    return apiResponse.getData().getId();
  }

  private TelephoneUpdateRequest buildBookingRequest(Booking booking) {
    String value = booking != null ? booking.getLabel() : null;
    TelephoneUpdateRequest.TelephoneUpdateBuilder builder = new TelephoneUpdateRequest.TelephoneUpdateBuilder().setReason(value);
    Participant participant = booking != null ? booking.getContact() : null;
    if (participant != null && participant.getPerson() != null) {
      // Only the CUSTOM person also carries a telephone, which is taken from the participant's
      // role. Every non-null person sets the telephone type from its value.
      if (participant.getPerson().equals(ClinicianSummary.CUSTOM)) {
        builder.setCustomTelephone(participant.getRole());
      }
      builder.setTelephoneType(participant.getPerson().getValue());
    }
    return builder.build();
  }
}
