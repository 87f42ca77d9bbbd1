package app.mapper5;

import app.mapper3.Mapper;

import account.linkage.PatientProfile;

import app.model6.ProfileSession;

import app.registration.RegistrationResponse;

/**
 * Mapper of the {@link PatientProfile patient profile} to a
 * {@link ProfileSession}.
 */
public class PaymentResultMapper
        extends Mapper<PatientProfile, ProfileSession> {

    /**
     * Converts {@code input} data object to representational
     * {@link ProfileSession}. A draft profile maps to an empty session.
     *
     * @param input The data object to map
     * @return      The mapped representational object
     */
    @Override
    public ProfileSession map(PatientProfile input) {
        //noinspection ConstantConditions
        if (input instanceof PatientProfile.PatientProfileDraft) {
            // Drafts map to an empty name, no consent and the DEFAULT step, and return before
            // getDetails is ever read.
            return new ProfileSession("", false, RegistrationResponse
                    .RegistrationStep.DEFAULT);
        }
        // A null input fails the draft check, so it reaches this call and throws
        // NullPointerException.
        PatientProfile.PatientDetails details = input.getDetails();

        return new ProfileSession(nameOrEmpty(details),
                details.isConsentGiven(), input.getStatus());
    }

    /**
     * A null value becomes the empty string, so the session is never given null from here.
     */
    private String nameOrEmpty(PatientProfile.PatientDetails details) {
        return details.getFirstName() == null ? "" : details.getFirstName();
    }

    /**
     * Converts {@code input} representational object at {@link
     * ProfileSession} to data object at {@link PatientProfile}.
     * Not implemented.
     *
     * @param input The representational object to reverse map
     * @throws IllegalArgumentException always
     */
    @Override
    public PatientProfile reverse(ProfileSession input) {
        throw new IllegalArgumentException("Not implemented");
    }
}
