/*
 * Derives a FlagSet of ten booleans from UserSettings, copying each visibility and feature setting
 * in a fixed order. A null settings object yields a FlagSet with every flag false, so callers
 * always receive an object.
 */
package app.mapper3;

import app.config.FlagSet;
import app.profile.UserSettings;

/**
 * FlagSetMapper maps a UserSettings object to a FlagSet object.
 * The reverse mapping returns null.
 */
public final class FlagSetMapper extends Mapper<UserSettings, FlagSet> {

    @Override
    public FlagSet map(UserSettings source) {
        // Each flag uses &&, so the getter runs only when source is non-null, and a null source
        // leaves every local false.
        boolean changeOfContactsVisible = source != null && source.isChangeOfContactsVisible();
        boolean changeOfAddressVisible = source != null && source.isChangeOfAddressVisible();
        boolean changePasswordVisible = source != null && source.isChangePasswordVisible();
        boolean associateUsernameVisible = source != null && source.isAssociateUsernameVisible();
        boolean isActivityLogEnabled = source != null && source.isActivityLogEnabled();
        boolean isShowServicesLink = source != null && source.isShowServicesLink();
        boolean isPasswordGuardDisabled = source != null && source.isPasswordGuardDisabled();
        boolean isAllowChangeOfSecurityQuestion = source != null && source.isAllowChangeOfSecurityQuestion();
        boolean isStreetMandatory = source != null && source.isStreetMandatory();
        boolean isSetupPasswordDetails = source != null && source.isSetupPasswordDetails();

        // FlagSet takes the ten booleans by position, so this argument order must match its
        // parameter order. Swapping two lines would silently exchange two settings, and the
        // compiler cannot catch it because all the types are the same.
        return new FlagSet(
                changeOfContactsVisible,
                changeOfAddressVisible,
                changePasswordVisible,
                associateUsernameVisible,
                isActivityLogEnabled,
                isShowServicesLink,
                isPasswordGuardDisabled,
                isAllowChangeOfSecurityQuestion,
                isStreetMandatory,
                isSetupPasswordDetails
        );
    }

    /**
     * Reverse mapping is unsupported; callers get null rather than an exception.
     */
    @Override
    public UserSettings reverse(FlagSet target) {
        return null;
    }
}
