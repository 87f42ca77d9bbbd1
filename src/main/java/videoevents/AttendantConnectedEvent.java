package videoevents;

/**
 * Posted on the video event bus when the practice attendant joins the waiting room.
 */
public class AttendantConnectedEvent {
}
