/*
 * Converts a BookedAppointment into an Appointment. Plain fields are copied directly, and nested
 * values are handed to helper mappers. DateMapper parses the start and end strings, CodeMapper
 * turns the organisation into the venue, AddressMapper2 turns the practice Payment into a
 * PaymentEntity, ContactMapper2 converts the display and ConsentMapper converts the reminders. The
 * constructor builds the helpers once and each call reuses them; reverse returns null.
 */
package app.mapper3;

import app.dto.BookedAppointment;
import app.dto.Payment;
import app.model7.Appointment;
import app.model7.PaymentEntity;
import java.util.Collections;

/**
 * EntryMapper maps BookedAppointment object to Appointment object.
 * It extends the Mapper class and implements map and reverse methods.
 */
public class EntryMapper extends Mapper<BookedAppointment, Appointment> {

    private DateMapper dateMapper;
    private CodeMapper codeMapper;
    private ContactMapper2 typeMapper;
    private AddressMapper2 addressMapper;
    private ConsentMapper entryListMapper;

    /**
     * All five helpers are created here, so map can be called right after construction; none of
     * them is replaced later.
     */
    public EntryMapper() {
        this.dateMapper = new DateMapper();
        this.codeMapper = new CodeMapper();
        this.typeMapper = new ContactMapper2();
        this.addressMapper = new AddressMapper2();
        this.entryListMapper = new ConsentMapper();
    }

    @Override
    public Appointment map(BookedAppointment booked) {
        // A null booked appointment fails at the first getter. A null start or end becomes a null
        // date, while a string not in the yyyy-MM-dd'T'HH:mm:ss form makes DateMapper throw a
        // RuntimeException. Reminders go through ConsentMapper only when the list is non-null and
        // non-empty. Otherwise the appointment gets Collections.emptyList(), which is immutable,
        // so callers cannot add to it.
        return new Appointment.AppointmentBuilder()
                .withFirstName(booked.getFirstName())
                .withLastName(booked.getLastName())
                .withEmail(booked.getEmail())
                .withPhone(booked.getPhone())
                .withAddress(booked.getAddress())
                .withCity(booked.getCity())
                .withPostcode(booked.getPostcode())
                .withRegion(booked.getRegion())
                .withReference(booked.getReference())
                .withCode(booked.getCode())
                .withPractice(mapAddress(booked.getPractice()))
                .withReason(booked.getDisplayName())
                .withUid(booked.getUid())
                .withMobile(booked.getMobile())
                .withStart(dateMapper.map(booked.getStart()))
                .withEnd(dateMapper.map(booked.getEnd()))
                .withSource(booked.getSource())
                .withDurationMinutes(booked.getDurationMinutes())
                .withType(booked.getType())
                .withCategory(booked.getCategory())
                .withSubcategory(booked.getSubcategory())
                .withNotes(booked.getNotes())
                .withBookable(booked.isBookable())
                .withOnline(booked.isOnline())
                .withReminded(booked.isReminded())
                .withActive(booked.isActive())
                .withLocale(booked.getLocale())
                .withDescription(booked.getDescription())
                .withVisible(booked.isVisible())
                .withVenue(codeMapper.map(booked.getOrganisation()))
                .withOwner(booked.getOwner())
                .withPaid(booked.isPaid())
                .withMessage(booked.getMessage())
                .withDisplay(typeMapper.map(booked.getDisplay()))
                .withChannel(booked.getChannel())
                .withWalkIn(booked.isWalkIn())
                .withArchived(booked.isArchived())
                .withFollowUp(booked.isFollowUp())
                .withSummary(booked.getSummary())
                .withReminders(booked.getReminders() != null && !booked.getReminders().isEmpty()
                        ? entryListMapper.mapAll(booked.getReminders())
                        : Collections.emptyList())
                .build();
    }

    /**
     * Helper method to map Payment to PaymentEntity.
     * This method returns null if the source is null.
     *
     * @param source The Payment to be mapped.
     * @return The mapped PaymentEntity.
     */
    private PaymentEntity mapAddress(Payment source) {
        // The guard keeps a missing practice as null. Without it, AddressMapper2 would build a
        // PaymentEntity with all nine fields null, and callers could no longer tell an absent
        // payment from an empty one.
        if (source == null) {
            return null;
        }
        return addressMapper.map(source);
    }

    @Override
    public BookedAppointment reverse(Appointment target) {
        // Reverse mapping is not supported.
        return null;
    }
}
