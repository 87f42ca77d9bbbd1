/*
 * Gson-mapped category inside a CategoriesResponse, holding its id, name, colour code, order
 * number, new flag and its ServiceItem list. Every field is boxed or a reference, so any of them
 * may be null if the JSON omits it.
 */
package app.api.model;

import java.util.List;

public final class ServiceCategory {
    @com.google.gson.annotations.SerializedName("categoryId")
    private String categoryId;

    @com.google.gson.annotations.SerializedName("categoryName")
    private String categoryName;

    @com.google.gson.annotations.SerializedName("colorCode")
    private String colorCode;

    @com.google.gson.annotations.SerializedName("isNew")
    private Boolean isNew;

    /**
     * Integer rather than int, so sorting code must handle null before unboxing.
     */
    @com.google.gson.annotations.SerializedName("orderNumber")
    private Integer orderNumber;

    @com.google.gson.annotations.SerializedName("services")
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
