/*
 * Mutable holder for one booking: a time slot, a list of entries, the consultation method, the
 * clinician, a contact participant, text fields, and confirmed, recurring and cancelled flags. It
 * has no explicit constructor, so every reference starts null and every flag false. Each field is
 * filled or changed through its setter, in any order. It defines no equals or hashCode, so two
 * bookings are equal only when they are the same object.
 */
package app.model7;

import java.util.List;

public class Booking {

    private TimeSlot slot;
    private List<BookingEntry> entries;
    private String label;
    private boolean recurring;
    private boolean confirmed;
    private Consultation method;
    private Clinician clinician;
    private Participant contact;
    private String title;
    private String notes;
    private boolean cancelled;

    public Clinician getClinician() {
        return clinician;
    }

    public List<BookingEntry> getEntries() {
        return entries;
    }

    public Participant getContact() {
        return contact;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getLabel() {
        return label;
    }

    public TimeSlot getSlot() {
        return slot;
    }

    public Consultation getMethod() {
        return method;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setClinician(Clinician clinician) {
        this.clinician = clinician;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up through getEntries.
     */
    public void setEntries(List<BookingEntry> entries) {
        this.entries = entries;
    }

    public void setContact(Participant contact) {
        this.contact = contact;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    /**
     * Stores the slot reference; TimeSlot's available flag stays mutable and is shared with
     * whoever else holds that slot.
     */
    public void setSlot(TimeSlot slot) {
        this.slot = slot;
    }

    public void setMethod(Consultation method) {
        this.method = method;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
