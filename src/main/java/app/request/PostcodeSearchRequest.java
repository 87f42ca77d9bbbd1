package app.request;

import com.google.gson.annotations.SerializedName;

public final class PostcodeSearchRequest {
    @SerializedName("postCode")
    private final String postCode;
    /**
     * Boxed Integer, so a null radius is left out of the JSON by Gson default instead of being
     * sent as 0.
     */
    @SerializedName("radius")
    private final Integer radius;
    @SerializedName("radiusUnit")
    private final String radiusUnit;
    @SerializedName("geoLocation")
    private final String geoLocation;

    public PostcodeSearchRequest(String str, Integer num, String str2, String str3) {

        this.postCode = str;
        this.radius = num;
        this.radiusUnit = str2;
        this.geoLocation = str3;
    }
}
