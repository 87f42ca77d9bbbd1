package videoevents;

/**
 * Posted when the waiting-room hub reports the connection is open.
 */
public class ConnectedEvent {
}
