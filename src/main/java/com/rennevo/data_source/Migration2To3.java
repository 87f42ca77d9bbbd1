/*
 * Upgrades the database from version 2 to 3 by adding three columns to the global settings table.
 */
package com.rennevo.data_source;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration2To3 extends androidx.room.migration.Migration {

    public Migration2To3() {
        super(2, 3);
    }

    // Adds the patient info search redirection and referral columns.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite accepts an added NOT NULL column only when it has a non-null default, and that
        // default also fills rows that already exist; here the flag starts at 0.
        database.execSQL("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `enablePatientInfoSearchRedirection` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `patientInfoSearchRedirectionUrl` TEXT NOT NULL DEFAULT 'https://health-info.example/search.asp'");
        database.execSQL("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `nhsReferralUrl` TEXT NOT NULL DEFAULT 'https://health-info.example/treatment-medication/self-referral'");
    }
}
