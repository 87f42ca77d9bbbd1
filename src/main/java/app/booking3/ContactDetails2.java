/*
 * Holds phone, mobile, email and website strings for a contact, set through the nested builder,
 * which fills one instance and returns it from build; fields never set stay null.
 */
package app.booking3;

public class ContactDetails2 {

    private String phone;

    private String mobile;

    private String email;

    private String website;

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public static class ContactDetailsBuilder {

        /**
         * Created once per builder, so build returns the same object each time, and later setter
         * calls alter an object already handed out.
         */
        private ContactDetails2 details = new ContactDetails2();


        public ContactDetailsBuilder() {
        }


        public ContactDetails2 build() {
            return this.details;
        }


        public ContactDetailsBuilder setPhone(String phone) {
            this.details.phone = phone;
            return this;
        }

        public ContactDetailsBuilder setMobile(String mobile) {
            this.details.mobile = mobile;
            return this;
        }


        public ContactDetailsBuilder setEmail(String email) {
            this.details.email = email;
            return this;
        }


        public ContactDetailsBuilder setWebsite(String website) {
            this.details.website = website;
            return this;
        }
    }
}
