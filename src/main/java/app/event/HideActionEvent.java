package app.event;

/**
 * Posted on the RxBus to hide the care provider map's action button.
 */
public final class HideActionEvent {
}
