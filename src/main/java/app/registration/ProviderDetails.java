/*
 * Carries a provider's first name, surname, email, and health-service provider name and type,
 * serialized by Gson under the keys given in each SerializedName. The only constructor is private
 * and takes a ProviderDetailsBuilder. Instances therefore come from chaining the builder's
 * with-methods and calling build, which copies the builder's current values into a new object.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class ProviderDetails {

    @SerializedName(value = "firstName")
    private String firstName;

    @SerializedName(value = "surname")
    private String surname;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "healthServiceProviderName")
    private String healthServiceProviderName;

    @SerializedName(value = "healthServiceProviderType")
    private String healthServiceProviderType;

    /**
     * Copies the five values once, so later builder calls do not change an object that has already
     * been built.
     */
    private ProviderDetails( ProviderDetailsBuilder builder ) {
        this.firstName = builder.firstName;
        this.surname = builder.surname;
        this.email = builder.email;
        this.healthServiceProviderName = builder.healthServiceProviderName;
        this.healthServiceProviderType = builder.healthServiceProviderType;
    }


    public static class ProviderDetailsBuilder {
        private String firstName;
        private String surname;
        private String email;
        private String healthServiceProviderName;
        private String healthServiceProviderType;

        public ProviderDetailsBuilder withFirstName( String firstName ) {
            this.firstName = firstName;
            return this;
        }

        public ProviderDetailsBuilder withSurname( String surname ) {
            this.surname = surname;
            return this;
        }

        public ProviderDetailsBuilder withEmail( String email ) {
            this.email = email;
            return this;
        }

        public ProviderDetailsBuilder withHealthServiceProviderName(
                String healthServiceProviderName ) {
            this.healthServiceProviderName = healthServiceProviderName;
            return this;
        }

        public ProviderDetailsBuilder withHealthServiceProviderType(
                String healthServiceProviderType ) {
            this.healthServiceProviderType = healthServiceProviderType;
            return this;
        }

        /**
         * Each call makes a fresh object, so one builder can produce several independent
         * instances. For example, two objects built before and after a withEmail call differ only
         * in email.
         */
        public ProviderDetails build() {
            return new ProviderDetails( this );
        }

    }

}
