/*
 * Maps a Consultation into an ActionItem and fills in fallbacks for missing values. Notes without
 * text become the fixed "General appointment" label, and a null timing or delivery method becomes
 * the OTHER constant of its enum. The style comes from the venue through a new AccessMethodMapper
 * on each call.
 */
package app.mapping5;

import app.articles.StringUtils;
import app.mappers.AccessMethodMapper;
import app.mapper3.Mapper;
import app.model7.Consultation;
import com.rennevo.appointments.model.ActionItem;

public class AppointmentTypeMapper extends Mapper<Consultation, ActionItem> {

    private final String defaultDescription = "General appointment";

    @Override
    public ActionItem toModel(Consultation appointment) {
        return new ActionItem.ActionItemBuilder()
                .setDescription(appointment.getId())
                .setLabel(StringUtils.hasText(appointment.getNotes()) ? appointment.getNotes() : defaultDescription)
                .setParty(appointment.getTiming() == null ? Consultation.Status.OTHER : appointment.getTiming())
                .setActionType(appointment.getMethod() == null ? Consultation.DeliveryMethod.OTHER : appointment.getMethod())
                .setStyle(new AccessMethodMapper().map(appointment.getVenue()))
                .build();
    }

    @Override
    public Consultation toDto(ActionItem appointmentType) {
        return null;
    }
}
