package app.appointment.events;

/**
 * Posted when the select-time step is shown.
 */
public class ShowSelectTimeEvent {
}
