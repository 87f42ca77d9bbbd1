package app.registration;

import cc.c_2;

/**
 * Read-only holder with no setters; both verification flags read false unless assigned, since
 * boolean fields default to false.
 */
public class ContactDetails {

    @c_2(value = "mobile")
    private String mobile;

    @c_2(value = "isEmailVerified")
    private boolean emailVerified;

    @c_2(value ="email")
    private String email;

    @c_2(value ="isMobileVerified")
    private boolean mobileVerified;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }
}
