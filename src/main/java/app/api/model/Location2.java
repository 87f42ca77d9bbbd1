/*
 * Gson-mapped wrapper around a single postcode string, null when absent.
 */
package app.api.model;

public final class Location2 {
    @com.google.gson.annotations.SerializedName("postcode")
    private String postcode;

    public final String getPostcode() {
        return postcode;
    }
}
