package app.appointment.events;

/**
 * Posted when the booking flow may go on to its next step (a later date was chosen).
 */
public class ContinueEvent {
}
