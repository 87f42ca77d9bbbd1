package app.api.model;

import java.util.List;

/**
 * One bookable service in a category listing.
 */
public final class ServiceItem {
    /**
     * The currency symbol is a separate string from any price value.
     */
    @cc.c_2("currencySymbol")
    private String currencySymbol;

    @cc.c_2("defaultLocationSearchRadius")
    private Integer defaultLocationSearchRadius;

    @cc.c_2("deliveryMethod")
    private List<String> deliveryMethod;

    @cc.c_2("isChargeable")
    private boolean isChargeable;

    /**
     * isFeaturedService and requiredDemoGraphics have no getters, so nothing outside this class
     * reads them.
     */
    @cc.c_2("isFeaturedService")
    private Boolean isFeaturedService;

    /**
     * isNew defaults to false when unassigned. onlineOnly is boxed and getOnlineOnly may return
     * null.
     */
    @cc.c_2("isNew")
    private boolean isNew;

    @cc.c_2("onlineOnly")
    private Boolean onlineOnly;

    @cc.c_2("orderNumber")
    private Integer orderNumber;

    @cc.c_2("requiredDemoGraphics")
    private String requiredDemoGraphics;

    @cc.c_2("serviceId")
    private String serviceId;

    @cc.c_2("serviceName")
    private String serviceName;

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final Integer getDefaultLocationSearchRadius() {
        return defaultLocationSearchRadius;
    }

    public final List<String> getDeliveryMethod() {
        return deliveryMethod;
    }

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
