/*
 * Holds a study's sponsor as Gson reads it from the sponsor object nested in StudyDto, with one
 * string per annotated key; absent keys stay null.
 */
package clinicalstudy;

import com.google.gson.annotations.SerializedName;

/**
 * The sponsor of a study.
 */
public final class SponsorDto {
    @SerializedName("sponsorName")
    private String sponsorName;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("sponsorsDetailsText")
    private String sponsorsDetailsText;

    public String getSponsorName() {
        return sponsorName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSponsorsDetailsText() {
        return sponsorsDetailsText;
    }
}
