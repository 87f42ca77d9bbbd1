package videoevents;

/**
 * Posted when the attendant or the hub connection goes away.
 */
public class DisconnectedEvent {
}
