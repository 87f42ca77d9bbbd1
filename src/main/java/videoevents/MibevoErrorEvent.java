package videoevents;

/**
 * Posted when the hub reports a video-call (Mibevo) error.
 */
public class MibevoErrorEvent {
}
