/*
 * Gson-mapped provider entry in a ServiceSearchResponse. It carries address and contact strings,
 * booking and payment details, coordinates, distance from the searched location with its unit, a
 * price, a duration and an order number. Getters hand the fields back as stored. The primitive
 * fields canPayOnline, duration and isOnlineProvider read as false or 0 when the JSON omits them;
 * boxed and reference fields read as null. No field is converted or validated, so units and
 * formats are whatever the server sends.
 */
package app.api.model;

import java.util.List;

public final class ServiceProvider {
    @com.google.gson.annotations.SerializedName("address")
    private String address;

    @com.google.gson.annotations.SerializedName("bookingMethod")
    private String bookingMethod;

    @com.google.gson.annotations.SerializedName("bookingReasonRequirement")
    private String bookingReasonRequirement;

    /**
     * Boxed Integer, null if absent; this class does not define its unit.
     */
    @com.google.gson.annotations.SerializedName("branchCutOff")
    private Integer branchCutOff;

    @com.google.gson.annotations.SerializedName("canPayOnline")
    private boolean canPayOnline;

    @com.google.gson.annotations.SerializedName("careProviderId")
    private String careProviderId;

    @com.google.gson.annotations.SerializedName("careProviderName")
    private String careProviderName;

    @com.google.gson.annotations.SerializedName("coordinates")
    private Coordinate coordinates;

    @com.google.gson.annotations.SerializedName("deliveryMethod")
    private List<String> deliveryMethod;

    /**
     * The number alone does not say which unit it is in; read it together with
     * distanceFromSearchedLocationUnit.
     */
    @com.google.gson.annotations.SerializedName("distanceFromSearchedLocation")
    private Float distanceFromSearchedLocation;

    @com.google.gson.annotations.SerializedName("distanceFromSearchedLocationUnit")
    private String distanceFromSearchedLocationUnit;

    /**
     * Primitive int: a missing key gives 0, which looks the same as a real zero duration.
     */
    @com.google.gson.annotations.SerializedName("duration")
    private int duration;

    /**
     * The SerializedName key differs from the field name; Gson matches on the annotation, so the
     * key string must stay exactly as the server sends it even if the field is renamed.
     */
    @com.google.gson.annotations.SerializedName("extenalBookingProviderUri")
    private String externalBookingProviderUri;

    @com.google.gson.annotations.SerializedName("isOnlineProvider")
    private boolean isOnlineProvider;

    @com.google.gson.annotations.SerializedName("orderNumber")
    private Integer orderNumber;

    @com.google.gson.annotations.SerializedName("postcode")
    private String postcode;

    @com.google.gson.annotations.SerializedName("providerType")
    private String providerType;

    /**
     * Float, null when absent; this class stores no currency.
     */
    @com.google.gson.annotations.SerializedName("serviceDisplayPrice")
    private Float serviceDisplayPrice;

    @com.google.gson.annotations.SerializedName("shortAddress")
    private String shortAddress;

    /**
     * Raw string from the reply; nothing here checks it against canPayOnline.
     */
    @com.google.gson.annotations.SerializedName("stripeAccountId")
    private String stripeAccountId;

    @com.google.gson.annotations.SerializedName("telephone")
    private String telephone;

    public final String getAddress() {
        return address;
    }

    public final String getExternalBookingProviderUri() {
        return externalBookingProviderUri;
    }

    public final String getBookingMethod() {
        return bookingMethod;
    }

    public final String getBookingReasonRequirement() {
        return bookingReasonRequirement;
    }

    public final Integer getBranchCutOff() {
        return branchCutOff;
    }

    /**
     * False both when the server sends false and when the key is missing.
     */
    public final boolean isCanPayOnline() {
        return canPayOnline;
    }

    public final String getCareProviderId() {
        return careProviderId;
    }

    public final String getCareProviderName() {
        return careProviderName;
    }

    public final Coordinate getCoordinates() {
        return coordinates;
    }

    public final List<String> getDeliveryMethod() {
        return deliveryMethod;
    }

    public final Float getDistanceFromSearchedLocation() {
        return distanceFromSearchedLocation;
    }

    public final String getDistanceFromSearchedLocationUnit() {
        return distanceFromSearchedLocationUnit;
    }

    public final int getDuration() {
        return duration;
    }

    public final Integer getOrderNumber() {
        return orderNumber;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final String getProviderType() {
        return providerType;
    }

    public final Float getServiceDisplayPrice() {
        return serviceDisplayPrice;
    }

    public final String getShortAddress() {
        return shortAddress;
    }

    public final String getStripeAccountId() {
        return stripeAccountId;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final boolean isOnlineProvider() {
        return isOnlineProvider;
    }
}
