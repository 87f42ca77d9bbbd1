/*
 * Upgrades the database from version 4 to 5 by creating a table that records an old and a new
 * consent flag per study. The table is keyed by studyId, so each study has at most one row.
 */
package com.rennevo.data_source;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration4To5 extends androidx.room.migration.Migration {

    public Migration4To5() {
        super(4, 5);
    }

    // Creates the clinical research study consent table.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `PelteNorStudyConsent` (`studyId` TEXT NOT NULL, " +
                "`oldConsent` INTEGER NOT NULL, `newConsent` INTEGER NOT NULL, " +
                "PRIMARY KEY(`studyId`))");
    }
}
