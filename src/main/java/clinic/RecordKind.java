package clinic;

/**
 * The kinds of record whose feedback prompt (rating, last dismissal) is remembered in the secure
 * store: appointments and prescription requests.
 */
public enum RecordKind {
    Appointment,
    Prescription
}
