package app.api.model;

import java.util.List;

/**
 * Top-level search result. The provider list and the service detail are separate fields.
 */
public final class ServiceSearchResponse {
    /**
     * errors is typed Location2, so its only readable content is a postcode.
     */
    @cc.c_2("errors")
    private Location2 errors;

    /**
     * hasOnlineProvider is boxed and may be null, unlike
     * showProductAffiliatesAfterServiceProviders, which defaults to false.
     */
    @cc.c_2("hasOnlineProvider")
    private Boolean hasOnlineProvider;

    @cc.c_2("locationCoordinates")
    private Coordinate locationCoordinates;

    @cc.c_2("locationSearched")
    private String locationSearched;

    @cc.c_2("locationSearchedType")
    private String locationSearchedType;

    @cc.c_2("radiusSearched")
    private Float radiusSearched;

    @cc.c_2("service")
    private Service2 service;

    /**
     * The getter hands out this list without copying it.
     */
    @cc.c_2("serviceCareProviders")
    private List<ServiceProvider> serviceCareProviders;

    @cc.c_2("showProductAffiliatesAfterServiceProviders")
    private boolean showProductAffiliatesAfterServiceProviders;

    public final Location2 getErrors() {
        return errors;
    }

    public final Boolean getHasOnlineProvider() {
        return hasOnlineProvider;
    }

    public final Coordinate getLocationCoordinates() {
        return locationCoordinates;
    }

    public final String getLocationSearched() {
        return locationSearched;
    }

    public final String getLocationSearchedType() {
        return locationSearchedType;
    }

    public final Float getRadiusSearched() {
        return radiusSearched;
    }

    public final Service2 getService() {
        return service;
    }

    public final List<ServiceProvider> getServiceCareProviders() {
        return serviceCareProviders;
    }

    public final boolean isShowProductAffiliatesAfterServiceProviders() {
        return showProductAffiliatesAfterServiceProviders;
    }
}
