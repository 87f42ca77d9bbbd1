/*
 * Gson-mapped text block for a service that repeats the category and service ids and names next to
 * the description and piLink. Service2 holds it; no field is checked here, so each getter may
 * return null.
 */
package app.api.model;

public final class ServiceDescription {
    @com.google.gson.annotations.SerializedName("categoryId")
    private String categoryId;

    @com.google.gson.annotations.SerializedName("categoryName")
    private String categoryName;

    @com.google.gson.annotations.SerializedName("description")
    private String description;

    /**
     * Kept as a plain string; it is not parsed into a URI here.
     */
    @com.google.gson.annotations.SerializedName("piLink")
    private String piLink;

    @com.google.gson.annotations.SerializedName("serviceId")
    private String serviceId;

    @com.google.gson.annotations.SerializedName("serviceName")
    private String serviceName;

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final String getDescription() {
        return description;
    }

    public final String getPiLink() {
        return piLink;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }
}
