package app.event;

/**
 * Posted on the RxBus to open the location picker of the care provider search.
 */
public final class LocationPickerEvent {
}
