/*
 * Gson model of a practice search response: search settings such as distance and postcode, plus a
 * PracticeSearchResults wrapper that holds a list of the PracticeSearchResult entries defined
 * here. Data flows from the JSON into these nested types and out through getters. At the top level
 * only results is exposed, and each result exposes its identity, contact and position fields.
 */
package app.common.time;

import com.google.gson.annotations.SerializedName;

public class PracticeSearch {
    @SerializedName("hideMap")
    private boolean hideMap;
    @SerializedName("googleMapUrl")
    private String googleMapUrl;
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("postcode")
    private String postcode;
    /**
     * Null when the response has no results key, so callers must check it before reading items.
     */
    @SerializedName("results")
    private PracticeSearchResults results;
    @SerializedName("searchDistance")
    private int searchDistance;
    @SerializedName("selectedLocationName")
    private String selectedLocationName;
    @SerializedName("selectedLocationPostcode")
    private String selectedLocationPostcode;
    @SerializedName("showPracticesCount")
    private int showPracticesCount;

    public PracticeSearchResults getResults() {
        return results;
    }

    /**
     * Static nested class, so Gson can build it without an outer PracticeSearch instance.
     * PracticeSearchResults refers to it by its qualified name.
     */
    public static class PracticeSearchResult {
        @SerializedName("address")
        private String address;
        @SerializedName("careProviderId")
        private String careProviderId;
        @SerializedName("distance")
        private double distance;
        @SerializedName("email")
        private String email;
        @SerializedName("fax")
        private String fax;
        @SerializedName("id")
        private int id;
        /**
         * Coordinates are floats here, unlike the doubles in Practice, so they keep only about
         * seven significant digits.
         */
        @SerializedName("latitude")
        private float latitude;
        @SerializedName("longitude")
        private float longitude;
        @SerializedName("name")
        private String name;
        @SerializedName("odsCode")
        private String odsCode;
        @SerializedName("postcode")
        private String postcode;
        @SerializedName("practiceKey")
        private String practiceKey;
        @SerializedName("telephone")
        private String telephone;
        @SerializedName("webAddress")
        private String webAddress;

        public String getAddress() {
            return address;
        }

        public String getCareProviderId() {
            return careProviderId;
        }

        public int getId() {
            return id;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getOdsCode() {
            return odsCode;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getPracticeKey() {
            return practiceKey;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
