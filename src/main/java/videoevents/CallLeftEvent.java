package videoevents;

/**
 * Posted when the patient leaves the call from the call screen.
 */
public class CallLeftEvent {
}
