/*
 * Gson-mapped entry in a ServiceCategory's services list. It mixes primitive and boxed fields:
 * isChargeable and isNew read as false when absent, while the boxed fields read as null.
 */
package app.api.model;

import java.util.List;

public final class ServiceItem {
    @com.google.gson.annotations.SerializedName("currencySymbol")
    private String currencySymbol;

    @com.google.gson.annotations.SerializedName("defaultLocationSearchRadius")
    private Integer defaultLocationSearchRadius;

    @com.google.gson.annotations.SerializedName("deliveryMethod")
    private List<String> deliveryMethod;

    @com.google.gson.annotations.SerializedName("isChargeable")
    private boolean isChargeable;

    @com.google.gson.annotations.SerializedName("isFeaturedService")
    private Boolean isFeaturedService;

    @com.google.gson.annotations.SerializedName("isNew")
    private boolean isNew;

    @com.google.gson.annotations.SerializedName("onlineOnly")
    private Boolean onlineOnly;

    @com.google.gson.annotations.SerializedName("orderNumber")
    private Integer orderNumber;

    /**
     * A single String here, while Service2 declares the same JSON key as a List<String>.
     */
    @com.google.gson.annotations.SerializedName("requiredDemoGraphics")
    private String requiredDemoGraphics;

    @com.google.gson.annotations.SerializedName("serviceId")
    private String serviceId;

    @com.google.gson.annotations.SerializedName("serviceName")
    private String serviceName;

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Boxed Integer, null when missing, so unboxing it without a check throws
     * NullPointerException.
     */
    public final Integer getDefaultLocationSearchRadius() {
        return defaultLocationSearchRadius;
    }

    public final List<String> getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * Boolean, unlike the primitive onlineOnly in Service2, so this getter can return null.
     */
    public final Boolean getOnlineOnly() {
        return onlineOnly;
    }

    public final Integer getOrderNumber() {
        return orderNumber;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final boolean isChargeable() {
        return isChargeable;
    }

    public final boolean isNew() {
        return isNew;
    }
}
