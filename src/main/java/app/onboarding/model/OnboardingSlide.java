/*
 * Gson-bound description of one onboarding slide, filled by reflection from the JSON keys named in
 * each annotation and read only through getters. A key absent from the JSON leaves its field null.
 */
package app.onboarding.model;

import com.google.gson.annotations.SerializedName;

public final class OnboardingSlide {
    @SerializedName("description")
    private String description;
    @SerializedName("header")
    private String header;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("nativeImageUrl")
    private String nativeImageUrl;
    @SerializedName("sequenceNumber")
    private Integer sequenceNumber;
    @SerializedName("shortTitle")
    private String shortTitle;
    @SerializedName("skipTour")
    private Boolean skipTour;
    @SerializedName("title")
    private String title;

    public final String getDescription() {
        return this.description;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getNativeImageUrl() {
        return this.nativeImageUrl;
    }

    public final Integer getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final String getShortTitle() {
        return this.shortTitle;
    }

    public final Boolean getSkipTour() {
        return this.skipTour;
    }

    public final String getTitle() {
        return this.title;
    }
}
