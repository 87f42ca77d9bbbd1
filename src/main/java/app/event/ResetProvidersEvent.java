package app.event;

/**
 * Posted on the RxBus when the care provider search starts again, clearing the shown providers.
 */
public final class ResetProvidersEvent {
}
