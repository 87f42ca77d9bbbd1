/*
 * Request body with the drugs to request, a location, a comment and a pharmacyOdsCode.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PharmacyRequest {
    /**
     * The list is stored by reference, not copied, so changes made to the caller's list before
     * serialization appear in the JSON.
     */
    @SerializedName("requestDrugs")
    private List<String> requestDrugs;
    @SerializedName("requestLocation")
    private String requestLocation;
    @SerializedName("requestComment")
    private String requestComment;
    @SerializedName("pharmacyOdsCode")
    private String pharmacyOdsCode;

    public PharmacyRequest(List<String> requestDrugs, String requestLocation, String requestComment, String pharmacyOdsCode) {
        this.requestDrugs = requestDrugs;
        this.requestLocation = requestLocation;
        this.requestComment = requestComment;
        this.pharmacyOdsCode = pharmacyOdsCode;
    }


}
