package videoevents;

/**
 * Posted by the call screen when the video-call connection fails.
 */
public class MibevoFailureEvent {
}
