package app.appointment;

/**
 * An entry of the service search list: a bookable service slot (BookingSlot) or a service action
 * (ActionItem). Users tell them apart by their type.
 */
public interface BookingItem {
}
