package app.event;

/**
 * Posted on the RxBus when the user leaves the finished booking flow.
 */
public final class ExitEvent {
}
