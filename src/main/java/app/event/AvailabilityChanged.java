package app.event;

/**
 * Posted on the RxBus when the chosen care provider's availability changed; the time list reloads.
 */
public final class AvailabilityChanged {
}
