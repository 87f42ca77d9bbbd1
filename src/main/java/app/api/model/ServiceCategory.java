package app.api.model;

import java.util.List;

/**
 * One category with its ServiceItem entries. colorCode is kept as the raw string.
 */
public final class ServiceCategory {
    @cc.c_2("categoryId")
    private String categoryId;

    @cc.c_2("categoryName")
    private String categoryName;

    @cc.c_2("colorCode")
    private String colorCode;

    /**
     * isNew is a boxed Boolean here but a primitive boolean in ServiceItem.
     */
    @cc.c_2("isNew")
    private Boolean isNew;

    @cc.c_2("orderNumber")
    private Integer orderNumber;

    @cc.c_2("services")
    private List<ServiceItem> services;

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final String getColorCode() {
        return colorCode;
    }

    public final Integer getOrderNumber() {
        return orderNumber;
    }

    public final List<ServiceItem> getServices() {
        return services;
    }

    public final Boolean isNew() {
        return isNew;
    }
}
