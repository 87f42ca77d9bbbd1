package app.api.model;

import java.util.List;

/**
 * There are no setters or constructor, so fields are filled from outside these methods. The boxed
 * fields stay null and the primitives stay 0 or false when nothing assigns them.
 */
public final class ServiceProvider {
    @cc.c_2("address")
    private String address;

    @cc.c_2("bookingMethod")
    private String bookingMethod;

    @cc.c_2("bookingReasonRequirement")
    private String bookingReasonRequirement;

    /**
     * branchCutOff is a boxed Integer, so unboxing it when absent throws NullPointerException.
     */
    @cc.c_2("branchCutOff")
    private Integer branchCutOff;

    @cc.c_2("canPayOnline")
    private boolean canPayOnline;

    @cc.c_2("careProviderId")
    private String careProviderId;

    @cc.c_2("careProviderName")
    private String careProviderName;

    @cc.c_2("coordinates")
    private Coordinate coordinates;

    /**
     * The getter returns this list itself, not a copy, so changes made by callers show up here.
     */
    @cc.c_2("deliveryMethod")
    private List<String> deliveryMethod;

    /**
     * The distance number and its unit arrive as separate fields, so read them together.
     */
    @cc.c_2("distanceFromSearchedLocation")
    private Float distanceFromSearchedLocation;

    @cc.c_2("distanceFromSearchedLocationUnit")
    private String distanceFromSearchedLocationUnit;

    /**
     * This duration is an int, while Slot.duration is a String.
     */
    @cc.c_2("duration")
    private int duration;

    @cc.c_2("extenalBookingProviderUri")
    private String externalBookingProviderUri;

    @cc.c_2("isOnlineProvider")
    private boolean isOnlineProvider;

    /**
     * orderNumber is boxed here and in the other models, so sorting on it must allow null.
     */
    @cc.c_2("orderNumber")
    private Integer orderNumber;

    @cc.c_2("postcode")
    private String postcode;

    @cc.c_2("providerType")
    private String providerType;

    /**
     * The price is a boxed Float and may be null. The currency symbol lives on ServiceItem, not
     * here.
     */
    @cc.c_2("serviceDisplayPrice")
    private Float serviceDisplayPrice;

    @cc.c_2("shortAddress")
    private String shortAddress;

    @cc.c_2("stripeAccountId")
    private String stripeAccountId;

    @cc.c_2("telephone")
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
