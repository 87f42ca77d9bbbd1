/*
 * Copies an API booking response into the app model's BookAppointmentResponse, rebuilding the
 * nested booked-by, payment and time records field by field. Every value is null-guarded, so a
 * null response or a null nested object gives a result full of nulls instead of an exception,
 * while the nested records themselves are still created. Reverse mapping returns null.
 */
package app.mapper3;

import app.api.model.BookAppointmentResponse;
import app.model4.TimeRange;

public final class EncounterMapper extends Mapper<BookAppointmentResponse, app.model4.BookAppointmentResponse>
{

    @Override
    public app.model4.BookAppointmentResponse map(BookAppointmentResponse toMap)
    {

        final String     appointmentId  = toMap != null ? toMap.getAppointmentId() : null;
        final String     appointmentType = toMap != null ? toMap.getAppointmentType() : null;
        // BookedBy is built even when the source has no booker, with all four parts null, so
        // callers get an object and not null.
        final app.model4.BookedBy bookedBy = new app.model4.BookedBy(
            toMap != null && toMap.getBookedBy() != null ? toMap.getBookedBy().getDate() : null,
            toMap != null && toMap.getBookedBy() != null ? toMap.getBookedBy().getMessage() : null,
            toMap != null && toMap.getBookedBy() != null ? toMap.getBookedBy().getPartyId() : null,
            toMap != null && toMap.getBookedBy() != null ? toMap.getBookedBy().getPartyType() : null
        );
        // cancellation details are not carried over
        final app.model4.CancelledBy cancelledBy =
            new app.model4.CancelledBy(null, null, null, null);
        final String careProviderId = toMap != null ? toMap.getCareProviderId() : null;
        // Payment details follow the same rule: a missing response or payment yields a
        // PaymentDetails of four nulls.
        final app.model4.PaymentDetails paymentDetails = new app.model4.PaymentDetails(toMap != null && toMap.getPaymentDetails() != null ? toMap.getPaymentDetails().getDate() : null,
                                                                                 toMap != null && toMap.getPaymentDetails() != null ? toMap.getPaymentDetails().getPrice() : null,
                                                                                 toMap != null && toMap.getPaymentDetails() != null ? toMap.getPaymentDetails().getStatus() : null,
                                                                                 toMap != null && toMap.getPaymentDetails() != null ? toMap.getPaymentDetails().getTransactionId() : null);
        final String reason = toMap != null ? toMap.getReason() : null;
        final String serviceId = toMap != null ? toMap.getServiceId() : null;
        final String status = toMap != null ? toMap.getStatus() : null;
        // The end time is passed as the first argument and the start as the second; a missing time
        // gives both null.
        final TimeRange timeRange = new TimeRange(toMap != null && toMap.getTime() != null ? toMap.getTime().getEnd() : null,
                                                  toMap != null && toMap.getTime() != null ? toMap.getTime().getStart() : null);
        return new app.model4.BookAppointmentResponse(appointmentId, appointmentType, bookedBy, cancelledBy, careProviderId, paymentDetails, reason,
                                                serviceId, status, timeRange);
    }

    @Override
    public BookAppointmentResponse reverseMap(app.model4.BookAppointmentResponse toMap)
    {
        return null;
    }
}
