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

    private final DateStringMapper dateFormatter =
            new DateStringMapper(DateStringMapper.DatePattern.DAY_MONTH_COMMA_YEAR);

    /**
     * Returns the value only for an NHS identifier. A null identifier or any other type gives an
     * empty string, so the builder never gets null from here.
     */
    private String nhsNumberOf(Identifier identifier) {
        if ((identifier == null) || (identifier.getType() != Identifier.IdentifierType.NHS)) {
            return "";
        }
        return identifier.getValue();
    }
    @Override
    public PaymentRecord map2(UserAccount userAccount) {

        // Only this lookup tolerates a missing contact method. The builder below reads
        // getContactMethod() directly, so map2 needs it non-null.
        final PatientProfile2 cm = userAccount.getContactMethod();
        final String mobilePhone = cm != null ? cm.getMobile() : null;
        final DetailMapper detailInterpreter = new DetailMapper(mobilePhone);

        // The detail message is null unless needShowDetailMessage passes.
        final BookingMessage detailMessage = needShowDetailMessage(userAccount)
                ? detailInterpreter.map(userAccount) : null;

        // getAppointment() is read without a null check, so the account must carry appointment
        // data.
        final PaymentRecord person =
                PaymentRecord.builder()
                .town(userAccount.getTown())
                .county(userAccount.getCounty())
                .country(userAccount.getCountry())
                .recoveryEmail(userAccount.getRecoveryEmail())
                .registeredOn(dateFormatter.format(userAccount.getRegisteredOn()))
                .nhsNumber(nhsNumberOf(userAccount.getAccountInfo()))
                .email(userAccount.getContactMethod().getEmail())
                .lastName(userAccount.getContactMethod().getLastName())
                .firstName(userAccount.getContactMethod().getFirstName())
                .phone(userAccount.getContactMethod().getPhone())
                .address(userAccount.getContactMethod().getAddress())
                .gender(userAccount.getContactMethod().getGender())
                .dateOfBirth(userAccount.getContactMethod().getDateOfBirth())
                .postcode(userAccount.getContactMethod().getPostcode())
                .contactNhsNumber(userAccount.getContactMethod().getNhsNumber())
                .appointmentPermissionChecked(hasCheckedAppointmentPermissionOnProfile(userAccount))
                .linked(userAccount.isLinked())
                .detailMessage(detailMessage)
                .proxyWithSelf(isProxyWithSelf(userAccount))
                .disabled(userAccount.getAppointment().isDisabled())
                .pending(userAccount.getAppointment().isPending())
                .proxyManagedOnly(isProxyManagedOnly(userAccount))
                .title(userAccount.getContactMethod().getTitle())
                .build();
        // Matched needs a practice whose name is non-empty. The name itself is dereferenced, so a
        // practice with a null name throws.
        person.setMatched(userAccount.getPractice() != null && !userAccount.getPractice().getName().isEmpty());
        // The reconciled flag mirrors the account's suspended flag.
        person.setReconciled(userAccount.isSuspended());
        return person;
    }

    @Override
    public UserAccount reverse(PaymentRecord person) {
        // Rebuilds only the contact method. Every other account field keeps the default from new
        // UserAccount().
        final UserAccount user = new UserAccount();
        user.setContactMethod(PatientProfile2.builder()
                .city(person.getCity())
                .county(person.getCounty())
                .postcode(person.getPostcode())
                .sortCode(person.getSortCode())
                .iban(person.getIban())
                .telephone(person.getTelephone())
                .accountNumber(person.getAccountNumber())
                .paymentReference(person.getPaymentReference())
                .bic(person.getBic())
                .description(person.getDescription())
                .build()
        );
        return user;
    }

    /**
     * True only for a verified account whose type is one of the two self-proxy types.
     */
    private boolean isProxyWithSelf(UserAccount account) {
        return account.isVerified() && isSelfProxy(account.getAccountType());
    }

    private boolean isProxyManagedOnly(UserAccount account) {
        return account.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT;
    }

    private boolean isSelfProxy(UserType userType) {
        return userType == UserType.PROXY_WITH_SELF_PATIENT_ONLY ||
                userType == UserType.PROXY_WITH_SELF_AND_OTHER_PATIENTS;
    }

    /**
     * Requires both the appointment permission and enabled search-filter settings.
     * getSearchFilter() and getSettings() must be non-null.
     */
    private boolean hasCheckedAppointmentPermissionOnProfile(UserAccount account) {
        return account.getAppointment().hasAppointmentPermission()
                && account.getSearchFilter().getSettings().isEnabled();
    }

    // The detail message is only built for unrestricted, enabled accounts with an access level value.
    private boolean needShowDetailMessage(UserAccount account) {
        // getAccessLevel() must be non-null. A null or empty value suppresses the message.
        return !account.getAppointment().isRestricted()
                && !account.getAppointment().isDisabled()
                && StringUtils.isNotEmpty(account.getAccessLevel().getValue());
    }
}
