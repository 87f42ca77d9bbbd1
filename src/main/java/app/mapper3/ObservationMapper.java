/*
 * Copies email and mobile, each with its verified flag, from ContactDetails into an AuthSession;
 * reverse throws UnsupportedOperationException.
 */
package app.mapper3;

import app.config.AuthSession;
import app.registration.ContactDetails;

public class ObservationMapper extends Mapper<ContactDetails, AuthSession> {

    @Override
    public AuthSession map(ContactDetails details) {
        return new AuthSession(details.getEmail(), details.isEmailVerified(), details.getMobile(), details.isMobileVerified());
    }

    @Override
    public ContactDetails reverse(AuthSession session) {
        throw new UnsupportedOperationException("Not implemented");
    }

}
