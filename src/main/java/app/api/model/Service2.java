package app.api.model;

import java.util.List;

/**
 * Service detail inside ServiceSearchResponse. isNew is a boxed Boolean, while onlineOnly is a
 * primitive that defaults to false.
 */
public final class Service2 {
    @cc.c_2("serviceId")
    private String serviceId;

    @cc.c_2("serviceName")
    private String serviceName;

    @cc.c_2("orderNumber")
    private Integer orderNumber;

    @cc.c_2("isNew")
    private Boolean isNew;

    /**
     * isFeaturedService is a String here but a Boolean in ServiceItem. Its getter returns that
     * String, not a boolean.
     */
    @cc.c_2("isFeaturedService")
    private String isFeaturedService;

    /**
     * requiredDemoGraphics is a list here but a single String in ServiceItem.
     */
    @cc.c_2("requiredDemoGraphics")
    private List<String> requiredDemoGraphics;

    @cc.c_2("onlineOnly")
    private boolean onlineOnly;

    @cc.c_2("deliveryMethod")
    private List<String> deliveryMethod;

    @cc.c_2("serviceDescription")
    private ServiceDescription serviceDescription;

    public final List<String> getDeliveryMethod() {
        return deliveryMethod;
    }

    public final boolean isOnlineOnly() {
        return onlineOnly;
    }

    public final Integer getOrderNumber() {
        return orderNumber;
    }

    public final List<String> getRequiredDemoGraphics() {
        return requiredDemoGraphics;
    }

    public final ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final String isFeaturedService() {
        return isFeaturedService;
    }

    public final Boolean isNew() {
        return isNew;
    }
}
