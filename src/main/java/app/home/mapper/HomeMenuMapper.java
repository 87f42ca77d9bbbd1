/*
 * Builds the home menu configuration from a user account. map fills a MenuConfig builder with a
 * place-based title, a two-character subtitle, an ordered MenuFeature list and three flags read
 * from the account and its appointment. buildName and buildInitials both choose between town and
 * county by hasContactDetails.
 */
package app.home.mapper;

import app.articles.StringUtils;
import app.config.Appointment;
import app.config.SearchFilter;
import app.config.UserAccount;
import app.mapper3.Mapper;
import app.menu.MenuConfig;
import app.menu.MenuFeature;
import app.profile.UserType;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuMapper extends Mapper<UserAccount, MenuConfig> {

    @Override /*Mapira UserAccount u MenuConfig*/
    public MenuConfig map(UserAccount data) {
        // Visibility follows the appointment lock and enabled follows proxy access, while optional
        // needs both a pending link request and the PROXY_WITHOUT_SELF_PATIENT account type.
        return new MenuConfig.Builder()
                .setTitle(buildName(data))
                .setSubtitle(buildInitials(data))
                .setFeatures(buildMenuItems(data))
                .setVisible(data.getAppointment().isLocked())
                .setEnabled(data.hasProxyAccess())
                .setOptional(data.isLinkRequested() && data.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT)
                .build();
    }

    @Override
    public UserAccount reverse(MenuConfig data) {
        return null;
    }

    /*Vraca prva slova grada ili okruga i drzave*/
    private String buildInitials(UserAccount userAccount) {
        // With contact details the town supplies the first initial, otherwise the county; for
        // example, town "Bath" and country "UK" give "BU".
        char firstInitial = firstChar(userAccount.hasContactDetails() ? userAccount.getTown() : userAccount.getCounty());
        char secondInitial = firstChar(userAccount.getCountry());
        return String.valueOf(firstInitial) + secondInitial;
    }

    private char firstChar(String s) {
        // A string that StringUtils.isNotEmpty rejects yields the NUL char, which still fills a
        // slot, so the subtitle always has two characters.
        return StringUtils.isNotEmpty(s) ? s.charAt(0) : '\0';
    }

    /*Vraca naziv grada ili naziv okruga i drzave*/
    private String buildName(UserAccount account) {
        // Without contact details the county and country are joined by one space, so "Kent" and
        // "England" give "Kent England"; with contact details an empty town gives an empty title.
        return account.hasContactDetails() ?
                StringUtils.isNotEmpty(account.getTown()) ? account.getTown() : "" :
                account.getCounty().concat(" ").concat(account.getCountry());
    }

    /*Vraca listu opcija koje su dostupne u menu-u*/
    private List<MenuFeature> buildMenuItems(UserAccount userAccount) {
        Appointment appointment = userAccount.getAppointment();
        SearchFilter searchFilter = userAccount.getSearchFilter();
        // A null search filter or a null sub-filter counts as disabled for both medical records
        // and messages.
        boolean allowsMedicalRecords = searchFilter != null && searchFilter.getTypeFilter() != null &&
                searchFilter.getTypeFilter().isEnabled();
        boolean allowMessages = searchFilter != null && searchFilter.getStatusFilter() != null &&
                searchFilter.getStatusFilter().isEnabled();
        boolean allowsHealthRecords = appointment.isReminderSent();
        boolean allowsTriage = appointment.isCheckedOut();
        // The order of the add calls sets the menu order, and APPOINTMENTS is added
        // unconditionally, so the list is never empty.
        List<MenuFeature> features = new ArrayList<>();
        if (appointment.isFollowUpBooked()) {
            features.add(MenuFeature.MEDICATION_REMINDERS);
        }
        if (allowsMedicalRecords) {
            features.add(MenuFeature.MEDICAL_RECORDS);
        }
        if (allowsHealthRecords) {
            features.add(MenuFeature.HEALTH_RECORDS);
        }
        if (allowMessages) {
            features.add(MenuFeature.MESSAGES);
        }
        /*Istorija deljenog kartona samo ako medicinski karton nije dostupan*/
        if (!allowsMedicalRecords && searchFilter != null && searchFilter.getDateFilter().isEnabled() && appointment.isCancellable()) {
            features.add(MenuFeature.GP_SHARED_RECORD_HISTORY);
        }
        if (allowsTriage) {
            features.add(MenuFeature.TRIAGE);
        }
        features.add(MenuFeature.APPOINTMENTS);
        if (userAccount.canBookAppointment()) {
            features.add(MenuFeature.CLINICAL_RESEARCH_STUDIES);
        }
        return features;
    }
}
