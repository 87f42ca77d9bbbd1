/*
 * Card data model built through the nested Builder. The builder collects text fields, dimensions,
 * opening hours and styled labels through chainable with-methods, and the protected constructor
 * copies each builder field into the item. After construction the only mutable value is spanCount,
 * which starts at 1 and changes only through setSpanCount.
 */
package app.model3;

import android.text.SpannableString;

import app.common.time.OpeningHours;

import java.util.List;

public class CardItem {

    private String title;

    private String subtitle;

    private String description;

    private String footer;

    private String tag;

    private float width;

    private float height;

    private List<OpeningHours> items;

    /**
     * Marked transient, so serializers that honour the modifier leave the styled labels out.
     */
    private transient List<SpannableString> spannedLabels;

    /**
     * The Builder never sets this, so it stays at one until setSpanCount is called.
     */
    private int spanCount = 1;

    protected CardItem() {
        // do nothing
    }

    /**
     * References are assigned, not copied: the items and spannedLabels lists are the same objects
     * the builder held, so later changes to those lists show through the card. spanCount keeps its
     * default here.
     */
    protected CardItem(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.tag = builder.tag;
        this.description = builder.description;
        this.width = builder.width;
        this.height = builder.height;
        this.items = builder.items;
        this.footer = builder.footer;
        this.spannedLabels = builder.spannedLabels;
    }

    public String getDescription() {
        return description;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<OpeningHours> getItems() {
        return items;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public String getTag() {
        return tag;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public List<SpannableString> getSpannedLabels() {
        return spannedLabels;
    }

    /**
     * Fields start as null, or 0 for width and height, until the matching with-method sets them.
     * Each with-method returns this so calls can be chained. The constructor is protected, so
     * builders come only from subclasses or this package.
     */
    public static class Builder {
        private String title;

        private String subtitle;

        private String description;

        private String footer;

        private String tag;

        private float width;

        private float height;

        private List<OpeningHours> items;

        private List<SpannableString> spannedLabels;

        protected Builder() {
            // do nothing
        }

        public CardItem build() {
            throw null;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder withHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withItems(List<OpeningHours> hours) {
            this.items = hours;
            return this;
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withSpannedLabels(List<SpannableString> spannedLabels) {
            this.spannedLabels = spannedLabels;
            return this;
        }
    }
}
