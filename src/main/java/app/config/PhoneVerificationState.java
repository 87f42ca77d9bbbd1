package app.config;

/**
 * The pending SMS verification: the token the send call returned, which the confirm call sends
 * back as its key, and the masked number the code went to.
 */
public class PhoneVerificationState {

    private final String token;
    private final String maskedContact;

    public PhoneVerificationState(String token, String maskedContact) {
        this.token = token;
        this.maskedContact = maskedContact;
    }

    public String getToken() {
        return token;
    }

    public String getMaskedContact() {
        return maskedContact;
    }

    /**
     * What the confirm call identifies the verification by: the token.
     */
    public String getPhoneNumber() {
        return token;
    }
}
