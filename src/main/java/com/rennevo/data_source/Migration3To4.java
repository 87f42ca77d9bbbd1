/*
 * Upgrades the database from version 3 to 4 by adding one settings column, which existing rows
 * receive as 0 through its default.
 */
package com.rennevo.data_source;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration3To4 extends androidx.room.migration.Migration {

    public Migration3To4() {
        super(3, 4);
    }

    // Adds the rating prompt flag column.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `showRatingPrompt` INTEGER NOT NULL DEFAULT 0");
    }
}
