/*
 * Fills a UserAccount supplied to the constructor from a UserProfile and returns that same
 * instance, so each map call overwrites the fields of that one account. Nested contact details,
 * settings and practice options go through their own mappers when present and become null
 * otherwise; the date of birth goes through DateMapper. An inactive profile also gets a
 * RegistrationStatus built from its names or email. Reverse mapping throws.
 */
package app.mapper3;

import app.account.RegistrationStatus;
import app.config.UserAccount;
import app.profile.ContactDetails;
import app.profile.OptionResponse;
import app.profile.UserProfile;
import app.profile.UserSettings;

public class ContactInfoMapper extends Mapper<UserProfile, UserAccount> {

    private final String notSpecified = "Not specified";
    private final String                   unknownValue = "unknown";
    private final ItemMapper     statusMapper = new ItemMapper();
    private final SettingsMapper     settingsMapper = new SettingsMapper();
    private final OptionMapper2    providerMapper = new OptionMapper2();
    private final DateMapper           codeMapper = new DateMapper();

    /**
     * Held by reference, so map changes the caller's account and returns it; two map calls on one
     * mapper return the same object, holding the second profile's values.
     */
    private UserAccount appointment;

    public ContactInfoMapper(UserAccount abstractBooking)
    {
        appointment = abstractBooking;
    }

    /**
     * Replaces "unknown" in any letter case with "Not specified"; a null value throws
     * NullPointerException, because equalsIgnoreCase is called on it.
     */
    private String normalizeValue(String value)
    {
        return value.equalsIgnoreCase(unknownValue) ? notSpecified : value;
    }

    @Override
    public UserAccount map(UserProfile userProfile)
    {

        final ContactDetails contactDetails = userProfile.getContactDetails();
        final UserSettings settings = userProfile.getSettings();
        final OptionResponse nhsSettings = userProfile.getNhsSettings();

        appointment.setAccountInfo(userProfile.getIdentifier());
        appointment.setPatientName(userProfile.getDisplayName());
        appointment.setTitle(userProfile.getDisplayName());
        appointment.setActive(userProfile.isActive());
        appointment.setSignedUp(userProfile.isPfsApiV2());
        appointment.setContactMethod(contactDetails == null ? null : statusMapper.map(contactDetails));
        appointment.setNotificationPreference(settings == null ? null : settingsMapper.map(settings));
        appointment.setPractice(nhsSettings == null ? null : providerMapper.map(nhsSettings));
        appointment.setMfaEnabled(userProfile.isMfaEnrolled());
        appointment.setEmail(userProfile.getEmail());
        appointment.setFirstName(userProfile.getFirstName());
        appointment.setSurname(userProfile.getSurname());
        appointment.setRegisteredOn(codeMapper.map(userProfile.getDateOfBirth()));
        appointment.setRecoveryEmail(normalizeValue(userProfile.getGender()));
        appointment.setMfaToken(userProfile.getMfaToken());
        appointment.setMfaSkippable(userProfile.isMfaBlocked());
        appointment.setAddress(userProfile.getAddress());
        appointment.setMfaRemaining(userProfile.getMfaRemaining());
        appointment.setAccountId(userProfile.getAccountId());
        appointment.setOptedIn(userProfile.isTotpEnabled());
        appointment.setLastLogin(userProfile.getLastLogin());
        appointment.setVerified(userProfile.isActive());
        appointment.setLinked(userProfile.hasPendingContactDetails());

        // isActive was set from the profile above, so this branch follows userProfile.isActive().
        // When linked the second argument is the email, otherwise first name and surname joined by
        // a space, e.g. "Ann" and "Lee" give "Ann Lee"; concat throws if either name is null.
        if(!appointment.isActive()) {

            appointment.setRegistrationStatus(new RegistrationStatus(appointment.getFirstName(),
                    appointment.isLinked() ? userProfile.getEmail() : userProfile.getFirstName().concat(" ").concat(userProfile.getSurname()),
                    userProfile.getFirstName(),
                    userProfile.getSurname()));

        }

        return appointment;

    }

    @Override
    public UserProfile reverseMap(UserAccount abstractBooking)
    {
        throw new UnsupportedOperationException("Not implemented");
    }
}
