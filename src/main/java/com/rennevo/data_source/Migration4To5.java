package com.rennevo.data_source;

import b4.i_2;

final class Migration4To5 extends x3.b_2 {

    public Migration4To5() {
        super(4, 5);
    }

    // Creates the clinical research study consent table.
    @Override
    public void a(i_2 database) {
        // studyId is the primary key, so the table holds at most one consent row per study.
        database.x("CREATE TABLE IF NOT EXISTS `PelteNorStudyConsent` (`studyId` TEXT NOT NULL, " +
                "`oldConsent` INTEGER NOT NULL, `newConsent` INTEGER NOT NULL, " +
                "PRIMARY KEY(`studyId`))");
    }
}
