package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PharmacyRequest {
    @SerializedName("requestDrugs")
    private List<String> requestDrugs;
    @SerializedName("requestLocation")
    private String requestLocation;
    @SerializedName("requestComment")
    private String requestComment;
    @SerializedName("pharmacyOdsCode")
    private String pharmacyOdsCode;

    /**
     * Arguments map to drugs, location, comment, then pharmacy ODS code. The drug list is stored
     * by reference.
     */
    public PharmacyRequest(List<String> list, String str, String str2, String str3) {
        this.requestDrugs = list;
        this.requestLocation = str;
        this.requestComment = str2;
        this.pharmacyOdsCode = str3;
    }


}
