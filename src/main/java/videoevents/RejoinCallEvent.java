package videoevents;

/**
 * Posted when the call is lost and the rejoin screen should be shown.
 */
public class RejoinCallEvent {
}
