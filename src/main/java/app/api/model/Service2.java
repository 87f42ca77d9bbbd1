/*
 * Gson-mapped service as it appears inside a search reply, nesting a ServiceDescription. Fields
 * keep the types declared here, so boxed and reference fields may be null while onlineOnly falls
 * back to false.
 */
package app.api.model;

import java.util.List;

public final class Service2 {
    @com.google.gson.annotations.SerializedName("serviceId")
    private String serviceId;

    @com.google.gson.annotations.SerializedName("serviceName")
    private String serviceName;

    @com.google.gson.annotations.SerializedName("orderNumber")
    private Integer orderNumber;

    @com.google.gson.annotations.SerializedName("isNew")
    private Boolean isNew;

    /**
     * Declared as a String, unlike the Boolean of the same key in ServiceItem, so callers compare
     * text rather than test a flag.
     */
    @com.google.gson.annotations.SerializedName("isFeaturedService")
    private String isFeaturedService;

    @com.google.gson.annotations.SerializedName("requiredDemoGraphics")
    private List<String> requiredDemoGraphics;

    /**
     * Primitive boolean: a missing key leaves false, so absent and false cannot be told apart.
     */
    @com.google.gson.annotations.SerializedName("onlineOnly")
    private boolean onlineOnly;

    @com.google.gson.annotations.SerializedName("deliveryMethod")
    private List<String> deliveryMethod;

    @com.google.gson.annotations.SerializedName("serviceDescription")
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

    /**
     * Boxed Boolean, null when the key was missing.
     */
    public final Boolean isNew() {
        return isNew;
    }
}
