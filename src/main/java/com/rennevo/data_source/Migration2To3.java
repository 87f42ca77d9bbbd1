package com.rennevo.data_source;

import b4.i_2;

final class Migration2To3 extends x3.b_2 {

    public Migration2To3() {
        super(2, 3);
    }

    // Adds the patient info search redirection and referral columns.
    @Override
    public void a(i_2 database) {
        // SQLite rejects adding a NOT NULL column without a DEFAULT. Rows already in the table get
        // 0 and the two URLs below.
        database.x("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `enablePatientInfoSearchRedirection` INTEGER NOT NULL DEFAULT 0");
        database.x("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `patientInfoSearchRedirectionUrl` TEXT NOT NULL DEFAULT 'https://health-info.example/search.asp'");
        database.x("ALTER TABLE `GlobalSettingsEntity` ADD COLUMN `nhsReferralUrl` TEXT NOT NULL DEFAULT 'https://health-info.example/treatment-medication/self-referral'");
    }
}
