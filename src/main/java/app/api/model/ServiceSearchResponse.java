/*
 * Gson-mapped reply to a service search. It holds the searched location and its type, coordinates
 * and radius, the Service2 that was searched for, and the list of ServiceProvider results. The
 * errors object is typed as Location2, so only a postcode entry inside it is read.
 * showProductAffiliatesAfterServiceProviders reads as false when absent; the other fields read as
 * null.
 */
package app.api.model;

import java.util.List;

public final class ServiceSearchResponse {
    /**
     * Typed Location2, so Gson keeps only a postcode key inside errors and ignores any other keys
     * there.
     */
    @com.google.gson.annotations.SerializedName("errors")
    private Location2 errors;

    @com.google.gson.annotations.SerializedName("hasOnlineProvider")
    private Boolean hasOnlineProvider;

    @com.google.gson.annotations.SerializedName("locationCoordinates")
    private Coordinate locationCoordinates;

    @com.google.gson.annotations.SerializedName("locationSearched")
    private String locationSearched;

    @com.google.gson.annotations.SerializedName("locationSearchedType")
    private String locationSearchedType;

    /**
     * Float radius; this reply class does not state its unit.
     */
    @com.google.gson.annotations.SerializedName("radiusSearched")
    private Float radiusSearched;

    @com.google.gson.annotations.SerializedName("service")
    private Service2 service;

    /**
     * Null rather than empty when the key is missing, so check before iterating.
     */
    @com.google.gson.annotations.SerializedName("serviceCareProviders")
    private List<ServiceProvider> serviceCareProviders;

    @com.google.gson.annotations.SerializedName("showProductAffiliatesAfterServiceProviders")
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
