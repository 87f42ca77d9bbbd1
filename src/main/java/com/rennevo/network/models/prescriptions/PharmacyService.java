/*
 * Describes one service a pharmacy offers, as Gson decodes it inside PharmacyDetails, with its
 * price, booking, delivery and cancellation options.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PharmacyService {
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "description")
    private String description;
    /**
     * Null when the service has no priceSpecification key, so callers must check it before reading
     * the price.
     */
    @SerializedName(value = "priceSpecification")
    private PriceSpecification priceSpecification;
    @SerializedName(value = "id")
    private String id;
    /**
     * The JSON keys are singular while the fields are plural; each is a list, booking and
     * cancellation as name and value pairs, delivery as plain strings.
     */
    @SerializedName(value = "bookingMethod")
    private List<NameValuePair> bookingMethods;
    @SerializedName(value = "deliveryMethod")
    private List<String> deliveryMethods;
    @SerializedName(value = "cancellationMethod")
    private List<NameValuePair> cancellationMethods;
    /**
     * An int with no unit stated in this code; an absent key reads as 0.
     */
    @SerializedName(value = "duration")
    private int duration;
    @SerializedName(value = "bookingProvider")
    private String bookingProvider;

    public final List<NameValuePair> getBookingMethods() {
        return this.bookingMethods;
    }

    public final String getBookingProvider() {
        return this.bookingProvider;
    }

    public final List<NameValuePair> getCancellationMethods() {
        return this.cancellationMethods;
    }

    public final List<String> getDeliveryMethods() {
        return this.deliveryMethods;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final PriceSpecification getPriceSpecification() {
        return this.priceSpecification;
    }


}
