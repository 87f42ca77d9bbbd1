package videoevents;

/**
 * Posted by the rejoin screen when the patient asks to join again.
 */
public class RejoinRequestedEvent {
}
