package app.api.model;

/**
 * Text describing one service. categoryId and serviceId are repeated alongside their names, and
 * piLink is a raw string.
 */
public final class ServiceDescription {
    @cc.c_2("categoryId")
    private String categoryId;

    @cc.c_2("categoryName")
    private String categoryName;

    @cc.c_2("description")
    private String description;

    @cc.c_2("piLink")
    private String piLink;

    @cc.c_2("serviceId")
    private String serviceId;

    @cc.c_2("serviceName")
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
