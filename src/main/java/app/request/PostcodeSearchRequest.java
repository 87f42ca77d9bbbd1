/*
 * Immutable search body: a postcode, a radius with its unit as a separate string, and a
 * geoLocation string.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class PostcodeSearchRequest {
    @SerializedName("postCode")
    private final String postCode;
    /**
     * Integer, so radius may be null rather than zero.
     */
    @SerializedName("radius")
    private final Integer radius;
    @SerializedName("radiusUnit")
    private final String radiusUnit;
    @SerializedName("geoLocation")
    private final String geoLocation;

    public PostcodeSearchRequest(String postCode, Integer radius, String radiusUnit, String geoLocation) {

        this.postCode = postCode;
        this.radius = radius;
        this.radiusUnit = radiusUnit;
        this.geoLocation = geoLocation;
    }
}
