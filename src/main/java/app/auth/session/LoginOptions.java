package app.auth.session;

/**
 * What the sign-in provider's authorize page is opened for: a new account (registration), a
 * pre-filled e-mail address, and whether the user arrived through an e-mailed login link, which
 * the provider titles as a booking sign-in.
 */
public final class LoginOptions {

    private final boolean registration;
    private final String emailId;
    private final boolean booking;

    public LoginOptions() {
        this(false, "", false);
    }

    public LoginOptions(boolean registration, String emailId, boolean booking) {
        this.registration = registration;
        this.emailId = emailId == null ? "" : emailId;
        this.booking = booking;
    }

    public boolean isRegistration() {
        return registration;
    }

    public String getEmailId() {
        return emailId;
    }

    public boolean isBooking() {
        return booking;
    }
}
