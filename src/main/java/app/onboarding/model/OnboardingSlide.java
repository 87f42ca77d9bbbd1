package app.onboarding.model;

import cc.c_2;

/**
 * Every field starts null and no setter is shown, so any getter can return null. Check
 * sequenceNumber and skipTour for null before unboxing them.
 */
public final class OnboardingSlide {
    @c_2("description")
    private String description;
    @c_2("header")
    private String header;
    @c_2("imageUrl")
    private String imageUrl;
    @c_2("nativeImageUrl")
    private String nativeImageUrl;
    @c_2("sequenceNumber")
    private Integer sequenceNumber;
    @c_2("shortTitle")
    private String shortTitle;
    @c_2("skipTour")
    private Boolean skipTour;
    @c_2("title")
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
