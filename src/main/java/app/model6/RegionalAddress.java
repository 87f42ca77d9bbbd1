/*
 * Builds a ConfigData with three extra regional fields. RegionalAddressBuilder does not extend the
 * base Builder but wraps one: it forwards the three address lines to the base label, name and
 * value, and keeps district, postal code and province itself. build passes both builders to the
 * private constructor, which lets ConfigData read the wrapped builder and then copies the regional
 * fields.
 */
package app.model6;

import app.model3.ConfigData;

public class RegionalAddress extends ConfigData {

    public static class RegionalAddressBuilder {
        private String postalCode;
        private String province;
        private String district;
        private Builder delegate;

        /**
         * Each RegionalAddressBuilder creates its own delegate, so two builders never share base
         * fields.
         */
        public RegionalAddressBuilder() {
            this.delegate = new Builder();
        }

        public RegionalAddress build() {
            return new RegionalAddress(this.delegate, this);
        }

        public RegionalAddressBuilder setAddressLine1(String addressLine1) {
            this.delegate.withLabel(addressLine1);
            return this;
        }

        public RegionalAddressBuilder setAddressLine2(String addressLine2) {
            this.delegate.withName(addressLine2);
            return this;
        }

        public RegionalAddressBuilder setAddressLine3(String addressLine3) {
            this.delegate.withValue(addressLine3);
            return this;
        }

        public RegionalAddressBuilder setDistrict(String district) {
            this.district = district;
            return this;
        }

        public RegionalAddressBuilder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public RegionalAddressBuilder setProvince(String province) {
            this.province = province;
            return this;
        }
    }

    private String postalCode;
    private String province;
    private String district;

    /**
     * Both arguments come from the same build call, so base and regional fields describe one
     * address.
     */
    private RegionalAddress(Builder builder, RegionalAddressBuilder regionalBuilder) {
        super(builder);

        this.postalCode = regionalBuilder.postalCode;
        this.province = regionalBuilder.province;
        this.district = regionalBuilder.district;
    }
}
