/*
 * Models a postal address as a CardItem: some address parts are stored in the base card fields
 * through the inherited builder, and the rest in this class's own fields. The builder overrides
 * base with-methods to narrow their return type, so chains stay on PostalAddressBuilder. build
 * hands the builder to the private constructor, which lets the base copy its fields first and then
 * copies line1, line2, city and region.
 */
package app.model6;

import app.model3.CardItem;

public class PostalAddress extends CardItem {

    public static class PostalAddressBuilder extends Builder {

        private String line1;
        private String line2;
        private String region;
        private String city;

        /**
         * Country has no field of its own here; it is stored as the base card's title.
         */
        public PostalAddressBuilder setCountry(String country) {
            super.withTitle(country);
            return this;
        }

        @Override
        public PostalAddressBuilder withWidth(float width) {
            super.withWidth(width);
            return this;
        }

        @Override
        public PostalAddressBuilder withHeight(float height) {
            super.withHeight(height);
            return this;
        }

        @Override
        public PostalAddressBuilder withSubtitle(String subtitle) {
            super.withSubtitle(subtitle);
            return this;
        }

        public PostalAddressBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        /**
         * The postcode likewise goes into the base card's tag rather than a field of this class.
         */
        public PostalAddressBuilder setPostcode(String postcode) {
            super.withTag(postcode);
            return this;
        }

        public PostalAddressBuilder setLine1(String line1) {
            this.line1 = line1;
            return this;
        }

        public PostalAddressBuilder setLine2(String line2) {
            this.line2 = line2;
            return this;
        }

        @Override
        public PostalAddress build() {
            return new PostalAddress(this);
        }

        @Override
        public PostalAddressBuilder withDescription(String description) {
            super.withDescription(description);
            return this;
        }

        /**
         * Unlike the other overrides, this one does not call the base builder: the footer text is
         * stored only as this address's region.
         */
        @Override
        public PostalAddressBuilder withFooter(String footer) {
            this.region = footer;
            return this;
        }
    }

    public static PostalAddressBuilder builder() {
        return new PostalAddressBuilder();
    }

    private String line1;
    private String line2;
    private String region;
    private String city;

    private PostalAddress(PostalAddressBuilder builder) {
        super(builder);

        this.line1 = builder.line1;
        this.line2 = builder.line2;
        this.city = builder.city;
        this.region = builder.region;
    }

    public String getRegion() {
        return this.region;
    }

    public String getCity() {
        return this.city;
    }

    public String getLine1() {
        return this.line1;
    }

    public String getLine2() {
        return this.line2;
    }
}
