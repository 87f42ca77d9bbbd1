package app.event;

/**
 * Posted on the RxBus when the user taps an affiliate care provider's link; the provider detail closes.
 */
public final class AffiliateClickedEvent {
}
