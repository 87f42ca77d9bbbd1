/*
 * Moves a Room database from schema version 1 to 2 by creating two tables: one holds a set of text
 * pattern columns and the other holds app-wide settings. Room runs migrate once when it opens a
 * database stored at version 1. It then checks the tables against its entity definitions, so the
 * column names, types and NOT NULL flags here must match those entities exactly.
 */
package com.rennevo.data_source;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends androidx.room.migration.Migration {

    /**
     * The two numbers tell Room that this migration applies only when the stored version is 1 and
     * the target is 2.
     */
    public Migration1To2() {
        super(1, 2);
    }

    // Creates the regex and global settings tables.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table and its columns as they are. Every pattern column
        // is NOT NULL with no default, so each insert must supply all of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RegexpsEntity` (`postcodePattern` TEXT NOT NULL, " +
                "`userIdPattern` TEXT NOT NULL, `emailAddressPatternForV2` TEXT NOT NULL, " +
                "`namePattern` TEXT NOT NULL, `anyCharacters` TEXT NOT NULL, " +
                "`base64Pattern` TEXT NOT NULL, `numbersAndLettersPattern` TEXT NOT NULL, " +
                "`emailAddressPattern` TEXT NOT NULL, `passwordStrengthPattern` TEXT NOT NULL, " +
                "`normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern` TEXT NOT NULL, " +
                "`mobilePhonePattern` TEXT NOT NULL, `guidPattern` TEXT NOT NULL, " +
                "`nhsPattern` TEXT NOT NULL, `nhsPostcodePattern` TEXT NOT NULL, " +
                "`telephonePattern` TEXT NOT NULL, `normalizedMobilePhonePattern` TEXT NOT NULL, " +
                "`numbersPattern` TEXT NOT NULL, `lettersPattern` TEXT NOT NULL, " +
                "`addressPattern` TEXT NOT NULL, `addressPatternForV2` TEXT NOT NULL, " +
                "`anyCharactersLite` TEXT NOT NULL, `bookingReasonPattern` TEXT NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Boolean flags are stored as INTEGER columns. AUTOINCREMENT on id means new rows never
        // reuse an id the table has handed out before.
        database.execSQL("CREATE TABLE IF NOT EXISTS `GlobalSettingsEntity` (`isFeedbackEnabled` INTEGER NOT NULL, " +
                "`autoLogoutTimeout` INTEGER NOT NULL, `supportUrl` TEXT NOT NULL, " +
                "`videoTokenUrl` TEXT NOT NULL, `isTelemetryTrackingEnabled` INTEGER NOT NULL, " +
                "`promoCardOneServiceId` TEXT NOT NULL, `promoCardTwoServiceId` TEXT NOT NULL, " +
                "`promoCardThreeServiceId` TEXT NOT NULL, `freeFluJabServiceId` TEXT NOT NULL, " +
                "`isShowEmailSectionForTriageForm` INTEGER NOT NULL, " +
                "`isEnableCareProvidersSearchWithRadiusFeature` INTEGER NOT NULL, " +
                "`isEnableMapScreenInLinkGPFeature` INTEGER NOT NULL, `isEnableGPSharedRecordHistory` INTEGER NOT NULL, " +
                "`baseAndroidSupportedVersion` TEXT NOT NULL, `proxySupportLink` TEXT NOT NULL, " +
                "`reminderSupportLink` TEXT NOT NULL, `pelteNorSupportLink` TEXT NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
