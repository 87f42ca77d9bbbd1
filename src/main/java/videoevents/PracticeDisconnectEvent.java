package videoevents;

/**
 * Posted when the practice ends the call.
 */
public class PracticeDisconnectEvent {
}
