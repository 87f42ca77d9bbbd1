/*
 * Maps the model4 BookAppointmentResponse to the app.appointment type of the same name. It
 * rebuilds the nested booked-by, cancelled-by, payment and time objects as app.appointment types.
 * The class extends the raw Mapper, so the Object overloads cast their argument and hand it to the
 * typed map and reverse.
 */
package app.mappers;

import app.mapper3.Mapper;
import app.model4.BookAppointmentResponse;
import app.model4.TimeRange;

public final class CardDetailMapper extends Mapper {
    public app.appointment.BookAppointmentResponse map(BookAppointmentResponse response) {
        String end = null;
        String appointmentId = response != null ? response.getAppointmentId() : null;
        String appointmentType = response != null ? response.getAppointmentType() : null;
        // BookedBy is always constructed, even when response or its getBookedBy() is null. In that
        // case its date, message, party id and party type are all null. CancelledBy and
        // PaymentDetails below follow the same pattern.
        app.appointment.BookedBy bookedByInfo = new app.appointment.BookedBy((response != null ? response.getBookedBy() : null) != null ? response.getBookedBy().getDate() : null, (response != null ? response.getBookedBy() : null) != null ? response.getBookedBy().getMessage() : null, (response != null ? response.getBookedBy() : null) != null ? response.getBookedBy().getPartyId() : null, (response != null ? response.getBookedBy() : null) != null ? response.getBookedBy().getPartyType() : null);
        app.appointment.CancelledBy cancelledByInfo = new app.appointment.CancelledBy((response != null ? response.getCancelledBy() : null) != null ? response.getCancelledBy().getDate() : null, (response != null ? response.getCancelledBy() : null) != null ? response.getCancelledBy().getMessage() : null, (response != null ? response.getCancelledBy() : null) != null ? response.getCancelledBy().getPartyId() : null, (response != null ? response.getCancelledBy() : null) != null ? response.getCancelledBy().getPartyType() : null);
        String careProviderId = response != null ? response.getCareProviderId() : null;
        app.appointment.PaymentDetails paymentDetailsInfo = new app.appointment.PaymentDetails((response != null ? response.getPaymentDetails() : null) != null ? response.getPaymentDetails().getDate() : null, (response != null ? response.getPaymentDetails() : null) != null ? response.getPaymentDetails().getPrice() : null, (response != null ? response.getPaymentDetails() : null) != null ? response.getPaymentDetails().getStatus() : null, (response != null ? response.getPaymentDetails() : null) != null ? response.getPaymentDetails().getTransactionId() : null);
        String reason = response != null ? response.getReason() : null;
        String serviceId = response != null ? response.getServiceId() : null;
        String status = response != null ? response.getStatus() : null;
        TimeRange time;
        String start;
        // start and end are each read from response.getTime(). When time is null, the result still
        // carries a TimeRange(null, null), never a null TimeRange.
        if (response != null && (time = response.getTime()) != null) {
            start = time.getStart();
        } else {
            start = null;
        }
        if (response != null) {
            TimeRange endTime = response.getTime();
            if (endTime != null) {
                end = endTime.getEnd();
            }
        }
        return new app.appointment.BookAppointmentResponse(appointmentId, appointmentType, bookedByInfo, cancelledByInfo, careProviderId, paymentDetailsInfo, reason, serviceId, status, new app.appointment.TimeRange(start, end));
    }

    @Override
    public Object map(Object o) {
        // An argument that is not a model4 BookAppointmentResponse throws ClassCastException here.
        // A null passes the cast and maps to a response whose fields are all null.
        return map((BookAppointmentResponse) o);
    }

    @Override
    public Object reverse(Object o) {
        // The cast picks the typed reverse overload, so a wrong argument type throws
        // ClassCastException before that overload runs.
        return reverse((app.appointment.BookAppointmentResponse) o);
    }

    public Void reverse(app.appointment.BookAppointmentResponse to) {
        return null;
    }
}
