/*
 * Builds the app-facing appointment model from an app.model7.Appointment. Most fields are copied
 * straight into the builder. Status, booked-by, booking party and payment details come from the
 * private helpers, and venue, recurrence and actions come from the sub-mappers held as fields. The
 * optional UserAccount given at construction feeds the label and the attended flag on every
 * toModel call; without it the label is the empty string and attended is false.
 */
package app.mapping5;

import app.articles.StringUtils;
import app.config.UserAccount;
import app.dates.DateUtils2;
import app.mapper3.Mapper;
import app.model7.Appointment;
import app.model7.PaymentEntity;
import com.rennevo.appointments.model.Appointment.AppointmentStatus;
import com.rennevo.appointments.model.Appointment.BookedBy;
import com.rennevo.appointments.model.Appointment.BookedByParty;
import com.rennevo.appointments.model.PaymentModel;

public class AppointmentMapper extends Mapper<Appointment, com.rennevo.appointments.model.Appointment> {

    /**
     * Each sub-mapper is created once per AppointmentMapper and reused on every toModel call.
     */
    private ClinicianPreferenceMapper preferenceMapper = new ClinicianPreferenceMapper();
    private AppointmentMapper2 locationMapper = new AppointmentMapper2();
    private ResourceMapper statusMapper = new ResourceMapper();
    private CdsWidgetQuestionnaireMapper referralMapper = new CdsWidgetQuestionnaireMapper();
    /**
     * Null when the no-argument constructor is used; both getPatientCode and the attended flag in
     * toModel check for that.
     */
    private UserAccount patient;

    public AppointmentMapper() {
    }

    public AppointmentMapper(UserAccount patient) {
        this.patient = patient;
    }

    /**
     * Reads the status from the last-name field, matching exact, case-sensitive text: "Booked"
     * gives BOOKED and "Cancelled" gives CANCELLED. Any other value, including lower-case
     * "booked", and text the hasText check rejects both give UN_KNOWN.
     */
    private AppointmentStatus toStatus(Appointment appointment) {

        AppointmentStatus status = AppointmentStatus.UN_KNOWN;

        if (StringUtils.hasText(appointment.getLastName())) {
            String owner = appointment.getLastName();
            switch (owner) {
                case "Booked":
                    status = AppointmentStatus.BOOKED;
                    break;
                case "Cancelled":
                    status = AppointmentStatus.CANCELLED;
                    break;
                default:
                    status = AppointmentStatus.UN_KNOWN;
                    break;
            }
        }

        return status;
    }

    /**
     * A duration of exactly 1 means CLINICIAN and exactly 2 means PATIENT; every other value,
     * including 0, gives NOT_SPECIFIED.
     */
    private BookedBy toBookedBy(Appointment appointment) {

        BookedBy bookedBy = BookedBy.NOT_SPECIFIED;

        if (appointment.getDurationMinutes() == 1) {
            bookedBy = BookedBy.CLINICIAN;
        }
        else if (appointment.getDurationMinutes() == 2) {
            bookedBy = BookedBy.PATIENT;
        }

        return bookedBy;
    }

    /**
     * toModel passes the phone field here. Exact matches of "Patient", "Practice" or "Proxy" pick
     * the matching party; empty or unmatched text gives NOT_SPECIFIED.
     */
    private BookedByParty toCreator(String creator) {

        BookedByParty bookedByParty = BookedByParty.NOT_SPECIFIED;

        if (StringUtils.isEmpty(creator)) {
            return bookedByParty;
        }

        switch (creator) {
            case "Patient":
                bookedByParty = BookedByParty.PATIENT;
                break;
            case "Practice":
                bookedByParty = BookedByParty.PRACTICE;
                break;
            case "Proxy":
                bookedByParty = BookedByParty.PROXY;
                break;
            default:
                bookedByParty = BookedByParty.NOT_SPECIFIED;
                break;
        }

        return bookedByParty;
    }

    /**
     * A null practice gives null payment details without calling AppointmentMapper2.
     */
    private PaymentModel toLocation(PaymentEntity location) {
        if (location == null) {
            return null;
        }

        return locationMapper.toModel(location);
    }

    /**
     * A null account or a null access level returns the empty string before isSuspended is read.
     * Otherwise the result is "0" or the code slice described below.
     */
    private String getPatientCode(UserAccount patient) {

        String code = "";

        if (patient == null || patient.getAccessLevel() == null) {
            return code;
        }

        // Suspension takes precedence: a suspended account gives "0" even when its access-level
        // code is long enough to slice.
        if (patient.isSuspended()) {
            code = "0";
        } else if (patient.getAccessLevel().getCode() != null && patient.getAccessLevel().getCode().length() >= 9) {
            // Takes characters 4 to 8, e.g. "ABCD12345XYZ" gives "12345". A code shorter than 9
            // characters or a null code leaves the empty
            // string.
            code = patient.getAccessLevel().getCode().substring(4, 9);
        }

        return code;
    }

    /**
     * True when either the channel or the reference field has text; toModel uses the result as the
     * online flag.
     */
    private boolean hasMissingIdentity(Appointment appointment) {
        return StringUtils.hasText(appointment.getChannel())
                || StringUtils.hasText(appointment.getReference());
    }

    /**
     * The appointment must be non-null, because its getters are called with no check.
     */
    @Override
    public com.rennevo.appointments.model.Appointment toModel(Appointment appointment) {
        // Reschedulable needs paid and not bookable, and the phone number is set only for online
        // appointments, otherwise null. Cancellable comes from DateUtils2.isTodayOrEarlier on the
        // start date. Attended is false unless the account and its appointment are both present.
        return new com.rennevo.appointments.model.Appointment.AppointmentBuilder()
                .setOnline(hasMissingIdentity(appointment))
                .setName(appointment.getFirstName())
                .setStatus(toStatus(appointment))
                .setHeadline(appointment.getEmail())
                .setBookedByParty(toCreator(appointment.getPhone()))
                .setClinician(appointment.getAddress())
                .setBookingUrl(appointment.getCity())
                .setVideoUrl(appointment.getPostcode())
                .setReferrer(appointment.getRegion())
                .setCancelReason(appointment.getReference())
                .setDeepLink(appointment.getCode())
                .setPaymentDetails(toLocation(appointment.getPractice()))
                .setContactMethod(appointment.getReason())
                .setReference(appointment.getUid())
                .setType(appointment.getMobile())
                .setLocation(appointment.getSource())
                .setNotes(appointment.getCategory())
                .setSummary(appointment.getSubcategory())
                .setStartDate(appointment.getStart())
                .setEndDate(appointment.getEnd())
                .setSubtitle(appointment.getType())
                .setBookedBy(toBookedBy(appointment))
                .setHidden(appointment.isBookable())
                .setConfirmed(appointment.isVisible())
                .setTelephone(appointment.isOnline())
                .setVideo(appointment.isReminded())
                .setReschedulable(appointment.isPaid() && !appointment.isBookable())
                .setPendingSync(appointment.isActive())
                .setDetails(appointment.getLocale())
                .setSlotReference(appointment.getDescription())
                .setPhoneNumber(appointment.isOnline() ? appointment.getOwner() : null)
                .setVenue(preferenceMapper.toModel(appointment.getVenue()))
                .setRecurrence(statusMapper.toModel(appointment.getDisplay()))
                .setPromoCode(appointment.getMessage())
                .setLabel(getPatientCode(patient))
                .setDisplayName(appointment.getChannel())
                .setReminderSent(appointment.isWalkIn())
                .setCancellable(DateUtils2.isTodayOrEarlier(appointment.getStart()))
                .setRebookable(appointment.isArchived())
                .setEnded(appointment.isFollowUp())
                .setCancellationReason(appointment.getSummary())
                .setAppointmentType(appointment.getNotes())
                .setAttended(patient != null && patient.getAppointment() != null ? patient.getAppointment().isPracticeOrgNotAvailable() : false )
                .setActions(referralMapper.toModelList(appointment.getReminders()))
                .setSelected(appointment.isCheckedIn())
                .build();
    }

    @Override
    public Appointment toDto(com.rennevo.appointments.model.Appointment appointmentModel) {
        return null;
    }
}
