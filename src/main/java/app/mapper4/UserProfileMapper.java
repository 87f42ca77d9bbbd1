/*
 * Flattens a user account and its contact method into a PaymentRecord, carrying contact fields,
 * the registration date, linkage and appointment flags, proxy-type flags and an optional detail
 * message. Private predicates derive the boolean flags from the account type, appointment settings
 * and search filter. Each map2 call builds a new DetailMapper seeded with the mobile number, and
 * asks it for a message only when needShowDetailMessage passes. Reverse restores just the contact
 * method.
 */
package app.mapper4;

import com.rennevo.base.mapper.DateStringMapper;

import app.mapper3.Mapper;

import app.articles.StringUtils;
import app.booking.messages.BookingMessage;
import app.config.PatientProfile2;
import app.config.UserAccount;
import app.contact.PaymentRecord;
import app.mapping3.DetailMapper;
import app.profile.Identifier;
import app.profile.UserType;

public class UserProfileMapper
        extends Mapper<UserAccount, PaymentRecord> {

    /**
     * One instance is shared by all calls and formats the registration date in the
     * DAY_MONTH_COMMA_YEAR pattern.
     */
    private final DateStringMapper dateFormatter =
            new DateStringMapper(DateStringMapper.DatePattern.DAY_MONTH_COMMA_YEAR);

    private String nhsNumberOf(Identifier identifier) {
        if ((identifier == null) || (identifier.getType() != Identifier.IdentifierType.NHS)) {
            return "";
        }
        return identifier.getValue();
    }
    @Override
    public PaymentRecord map2(UserAccount userAccount) {

        // A null contact method gives the DetailMapper a null mobile.
        final PatientProfile2 cm = userAccount.getContactMethod();
        final String mobilePhone = cm != null ? cm.getMobile() : null;
        final DetailMapper detailInterpreter = new DetailMapper(mobilePhone);

        // For a restricted or disabled account, or one with an empty access level value,
        // DetailMapper.map is not called and the status stays null.
        final BookingMessage detailMessage = needShowDetailMessage(userAccount)
                ? detailInterpreter.map(userAccount) : null;

        // Fields are paired by position, not by name: mobile goes to postcode, email to city, last
        // name to iban, gender to sort code and date of birth to bic. Reverse relies on these same
        // pairings, so change both together. County fills both account holder and bank name.
        // Appointment and search filter are read without checks and must be non-null.
        final PaymentRecord person =
                PaymentRecord.builder()
                .setPostcode(userAccount.getContactMethod().getMobile())
                .setAccountHolder(userAccount.getCounty())
                .setBankName(userAccount.getCounty())
                .setAddressLine1(userAccount.getRecoveryEmail())
                .setCountry(dateFormatter.format(userAccount.getRegisteredOn()))
                .setBranch(userAccount.getCountry())
                .setCity(userAccount.getContactMethod().getEmail())
                .setIban(userAccount.getContactMethod().getLastName())
                .setDescription(userAccount.getContactMethod().getFirstName())
                .setCounty(userAccount.getContactMethod().getPhone())
                .setTelephone(userAccount.getContactMethod().getAddress())
                .setSortCode(userAccount.getContactMethod().getGender())
                .setBic(userAccount.getContactMethod().getDateOfBirth())
                .setAccountNumber(userAccount.getContactMethod().getPostcode())
                .setAddressLine2(userAccount.getContactMethod().getNhsNumber())
                .setAuthorised(userAccount.isLinked())
                .setDirectDebit(hasCheckedAppointmentPermissionOnProfile(userAccount))
                .setStatus(detailMessage)
                .setVerified(isProxyWithSelf(userAccount))
                .setCancelled(userAccount.getAppointment().isDisabled())
                .setPending(userAccount.getAppointment().isPendingApproval())
                .setComplete(isProxyManagedOnly(userAccount))
                .setPaymentReference(userAccount.getContactMethod().getTitle())
                .build();
        // Set after build through the record's setter: true only when a practice exists and its
        // name is non-empty.
        person.setMatched(userAccount.getPractice() != null && !userAccount.getPractice().getName().isEmpty());
        person.setReconciled(userAccount.isSuspended());
        return person;
    }

    @Override
    public UserAccount reverse(PaymentRecord person) {
        // Only the contact method is rebuilt, from the record fields that map2 filled from it,
        // such as city back to email and postcode back to mobile. The NHS number, county, country,
        // registration date and flags are not restored, so the rest of the account stays as new
        // UserAccount() leaves it.
        final UserAccount user = new UserAccount();
        user.setContactMethod(PatientProfile2.builder()
                .setEmail(person.getCity())
                .setPhone(person.getCounty())
                .setMobile(person.getPostcode())
                .setGender(person.getSortCode())
                .setLastName(person.getIban())
                .setAddress(person.getTelephone())
                .setPostcode(person.getAccountNumber())
                .setTitle(person.getPaymentReference())
                .setDateOfBirth(person.getBic())
                .setFirstName(person.getDescription())
                .build()
        );
        return user;
    }

    /**
     * True only for verified accounts whose type is one of the two self-proxy types; this feeds
     * the record's verified flag.
     */
    private boolean isProxyWithSelf(UserAccount account) {
        return account.isVerified() && isSelfProxy(account.getAccountType());
    }

    /**
     * Matches only PROXY_WITHOUT_SELF_PATIENT and drives the record's complete flag.
     */
    private boolean isProxyManagedOnly(UserAccount account) {
        return account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT;
    }

    private boolean isSelfProxy(UserType userType) {
        return userType == UserType.PROXY_WITH_SELF_PATIENT_ONLY ||
                userType == UserType.PROXY_WITH_SELF_AND_OTHER_PATIENTS;
    }

    /**
     * Both the appointment's update-contacts setting and the clinician filter must be enabled; the
     * result goes to the direct debit flag.
     */
    private boolean hasCheckedAppointmentPermissionOnProfile(UserAccount account) {
        return account.getAppointment().isUpdateContactsEnabled()
                && account.getSearchFilter().getClinicianFilter().isEnabled();
    }

    // The detail message is only built for unrestricted, enabled accounts with an access level value.
    private boolean needShowDetailMessage(UserAccount account) {
        // The checks short-circuit in order, so a restricted account never reads its access level;
        // an unrestricted, enabled account must have a non-null access level object.
        return !account.getAppointment().isRestricted()
                && !account.getAppointment().isDisabled()
                && StringUtils.isNotEmpty(account.getAccessLevel().getValue());
    }
}
