package app.appointment.events;

/**
 * Posted when the patient asks for slots other than the filtered ones (the filters are cleared).
 */
public class OtherSlotEvent {
}
