package events;

/**
 * Posted on the RxBus when Back is pressed on a screen whose fragments handle it themselves.
 */
public class BackPressedEvent {
}
