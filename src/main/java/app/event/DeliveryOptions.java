package app.event;

import java.util.List;

import app.appointment.DeliveryMethod;
import app.appointment.LocationCoordinates;

/**
 * Posted on the RxBus after a care provider search: the delivery methods the searched service
 * offers and where the search was centred (null when unknown).
 */
public final class DeliveryOptions {
    private final List<DeliveryMethod> deliveryMethods;
    private final LocationCoordinates location;

    public DeliveryOptions(List<DeliveryMethod> deliveryMethods, LocationCoordinates location) {
        this.deliveryMethods = deliveryMethods;
        this.location = location;
    }

    public final List<DeliveryMethod> getDeliveryMethods() {
        return this.deliveryMethods;
    }

    public final LocationCoordinates getLocation() {
        return this.location;
    }
}
