package com.rennevo.data_source;

import b4.i_2;

final class Migration3To4 extends x3.b_2 {

    public Migration3To4() {
        super(3, 4);
    }

    // Adds the rating prompt flag column.
    @Override
    public void a(i_2 database) {
        // The DEFAULT gives existing rows 0 and satisfies NOT NULL.
        database.x("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `showRatingPrompt` INTEGER NOT NULL DEFAULT 0");
    }
}
