/*
 * Room data access object that keeps two tables behind the ConsentRepository methods:
 * GlobalSettingsEntity holds a RemoteConfig and RegexpsEntity holds ValidationPatterns. Writes go
 * through INSERT OR REPLACE adapters or shared DELETE statements, each wrapped in its own
 * transaction on the shared RoomDatabase. Reads build a fresh entity from the first row only and
 * give null when the table is empty. getConsent reads synchronously, while observeStatus
 * re-queries RegexpsEntity as Room reports changes, and the two count methods run COUNT(id) once
 * per subscription. saveConsent, refresh, getConsent and observeSyncCount touch
 * GlobalSettingsEntity; updateStatus, clearAll, observeStatus and observePendingCount touch
 * RegexpsEntity.
 */
package app.reminder.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance owns one insert adapter and one reusable delete statement per table, all bound to
 * the database given at construction, and used only through the public methods below.
 */
public final class SettingsDao
implements ConsentRepository {
    /**
     * Shared handle used for transactions and queries, and for the guard that each synchronous
     * method runs first.
     */
    private final RoomDatabase database;
    /**
     * Writes one RemoteConfig into GlobalSettingsEntity; a conflicting row is replaced instead of
     * making the insert fail.
     */
    private final EntityInsertionAdapter<RemoteConfig> settingsInsertAdapter;
    /**
     * Same replace-on-conflict insert, for ValidationPatterns into RegexpsEntity.
     */
    private final EntityInsertionAdapter<ValidationPatterns> regexpsInsertAdapter;
    /**
     * Reusable unconditional DELETE for GlobalSettingsEntity, acquired and released around each
     * use by refresh.
     */
    private final SharedSQLiteStatement deleteSettingsStatement;
    /**
     * Reusable unconditional DELETE for RegexpsEntity, used only by clearAll.
     */
    private final SharedSQLiteStatement deleteRegexpsStatement;

    /**
     * Wires the four statement helpers to db; nothing here reads or writes the tables.
     */
    public SettingsDao(RoomDatabase db) {
        this.database = db;
        this.settingsInsertAdapter = new EntityInsertionAdapter<RemoteConfig>(db){

            // Column order here fixes the bind positions used in bind below. The 22nd placeholder,
            // id, is wrapped in nullif, so an id of 0 is written as NULL rather than as 0.
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GlobalSettingsEntity` (`isFeedbackEnabled`,`autoLogoutTimeout`,`supportUrl`,`videoTokenUrl`,`isTelemetryTrackingEnabled`,`promoCardOneServiceId`,`promoCardTwoServiceId`,`promoCardThreeServiceId`,`freeFluJabServiceId`,`isShowEmailSectionForTriageForm`,`isEnableCareProvidersSearchWithRadiusFeature`,`isEnableMapScreenInLinkGPFeature`,`isEnableGPSharedRecordHistory`,`baseAndroidSupportedVersion`,`proxySupportLink`,`reminderSupportLink`,`pelteNorSupportLink`,`enablePatientInfoSearchRedirection`,`patientInfoSearchRedirectionUrl`,`nhsReferralUrl`,`showRatingPrompt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Positions 1 to 22 must line up with the column list above. For example, supportUrl
            // is the third column, so it binds at index 3. Booleans become 1 or 0, and absent
            // strings become SQL NULL.
            @Override
            protected void bind(SupportSQLiteStatement statement, RemoteConfig remoteConfig) {
                boolean feedbackEnabled = remoteConfig.isFeedbackEnabled();
                // Starts at 1 and is cleared below when redirection is off, giving the same 1/0
                // encoding as the other flags.
                long redirectionFlag = 1L;
                long feedbackFlag = feedbackEnabled ? 1L : 0L;
                statement.bindLong(1, feedbackFlag);
                // The int timeout is widened to long, the only integer type the binder accepts.
                statement.bindLong(2, (long)remoteConfig.getAutoLogoutTimeout());
                // Each nullable string is checked first because bindString does not accept null;
                // such columns use bindNull instead.
                if (remoteConfig.getSupportUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, remoteConfig.getSupportUrl());
                }
                if (remoteConfig.getVideoTokenUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, remoteConfig.getVideoTokenUrl());
                }
                statement.bindLong(5, remoteConfig.isTelemetryTrackingEnabled() ? 1L : 0L);
                if (remoteConfig.getPromoCardOneServiceId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, remoteConfig.getPromoCardOneServiceId());
                }
                if (remoteConfig.getPromoCardTwoServiceId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, remoteConfig.getPromoCardTwoServiceId());
                }
                if (remoteConfig.getPromoCardThreeServiceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, remoteConfig.getPromoCardThreeServiceId());
                }
                if (remoteConfig.getFreeFluJabServiceId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, remoteConfig.getFreeFluJabServiceId());
                }
                statement.bindLong(10, remoteConfig.isShowEmailSectionForTriageForm() ? 1L : 0L);
                statement.bindLong(11, remoteConfig.isEnableCareProvidersSearchWithRadiusFeature() ? 1L : 0L);
                statement.bindLong(12, remoteConfig.isEnableMapScreenInLinkGPFeature() ? 1L : 0L);
                statement.bindLong(13, remoteConfig.isEnableGPSharedRecordHistory() ? 1L : 0L);
                if (remoteConfig.getBaseAndroidSupportedVersion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, remoteConfig.getBaseAndroidSupportedVersion());
                }
                if (remoteConfig.getProxySupportLink() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, remoteConfig.getProxySupportLink());
                }
                if (remoteConfig.getReminderSupportLink() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, remoteConfig.getReminderSupportLink());
                }
                if (remoteConfig.getPelteNorSupportLink() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, remoteConfig.getPelteNorSupportLink());
                }
                // Example: a config with redirection disabled binds position 18 to 0, while an
                // enabled one keeps the initial 1.
                if (!remoteConfig.getEnablePatientInfoSearchRedirection()) {
                    redirectionFlag = 0L;
                }
                statement.bindLong(18, redirectionFlag);
                if (remoteConfig.getPatientInfoSearchRedirectionUrl() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, remoteConfig.getPatientInfoSearchRedirectionUrl());
                }
                if (remoteConfig.getNhsReferralUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, remoteConfig.getNhsReferralUrl());
                }
                statement.bindLong(21, remoteConfig.getShowRatingPrompt() ? 1L : 0L);
                // Bound last to match the id column at the end of the list; 0 turns into NULL
                // through nullif.
                statement.bindLong(22, (long)remoteConfig.getId());
            }
        };
        // Insert adapter for ValidationPatterns; every pattern column is a nullable string, so
        // binding is one null check per position.
        this.regexpsInsertAdapter = new EntityInsertionAdapter<ValidationPatterns>(db){

            // Twenty-two pattern columns, then id, which again passes through nullif so that 0
            // becomes NULL.
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RegexpsEntity` (`postcodePattern`,`userIdPattern`,`emailAddressPatternForV2`,`namePattern`,`anyCharacters`,`base64Pattern`,`numbersAndLettersPattern`,`emailAddressPattern`,`passwordStrengthPattern`,`normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern`,`mobilePhonePattern`,`guidPattern`,`nhsPattern`,`nhsPostcodePattern`,`telephonePattern`,`normalizedMobilePhonePattern`,`numbersPattern`,`lettersPattern`,`addressPattern`,`addressPatternForV2`,`anyCharactersLite`,`bookingReasonPattern`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Position n is the nth column above. For instance, bookingReasonPattern is 22nd and
            // binds at 22, which leaves 23 for id.
            @Override
            protected void bind(SupportSQLiteStatement statement, ValidationPatterns validationPatterns) {
                if (validationPatterns.getPostcodePattern() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, validationPatterns.getPostcodePattern());
                }
                if (validationPatterns.getUserIdPattern() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, validationPatterns.getUserIdPattern());
                }
                if (validationPatterns.getEmailAddressPatternForV2() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, validationPatterns.getEmailAddressPatternForV2());
                }
                if (validationPatterns.getNamePattern() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, validationPatterns.getNamePattern());
                }
                if (validationPatterns.getAnyCharacters() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, validationPatterns.getAnyCharacters());
                }
                if (validationPatterns.getBase64Pattern() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, validationPatterns.getBase64Pattern());
                }
                if (validationPatterns.getNumbersAndLettersPattern() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, validationPatterns.getNumbersAndLettersPattern());
                }
                if (validationPatterns.getEmailAddressPattern() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, validationPatterns.getEmailAddressPattern());
                }
                if (validationPatterns.getPasswordStrengthPattern() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, validationPatterns.getPasswordStrengthPattern());
                }
                if (validationPatterns.getNormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, validationPatterns.getNormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern());
                }
                if (validationPatterns.getMobilePhonePattern() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, validationPatterns.getMobilePhonePattern());
                }
                if (validationPatterns.getGuidPattern() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, validationPatterns.getGuidPattern());
                }
                if (validationPatterns.getNhsPattern() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, validationPatterns.getNhsPattern());
                }
                if (validationPatterns.getNhsPostcodePattern() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, validationPatterns.getNhsPostcodePattern());
                }
                if (validationPatterns.getTelephonePattern() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, validationPatterns.getTelephonePattern());
                }
                if (validationPatterns.getNormalizedMobilePhonePattern() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, validationPatterns.getNormalizedMobilePhonePattern());
                }
                if (validationPatterns.getNumbersPattern() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, validationPatterns.getNumbersPattern());
                }
                if (validationPatterns.getLettersPattern() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, validationPatterns.getLettersPattern());
                }
                if (validationPatterns.getAddressPattern() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, validationPatterns.getAddressPattern());
                }
                if (validationPatterns.getAddressPatternForV2() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, validationPatterns.getAddressPatternForV2());
                }
                if (validationPatterns.getAnyCharactersLite() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, validationPatterns.getAnyCharactersLite());
                }
                if (validationPatterns.getBookingReasonPattern() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, validationPatterns.getBookingReasonPattern());
                }
                // Id goes last at position 23; a value of 0 is stored as NULL by the nullif in the
                // SQL.
                statement.bindLong(23, (long)validationPatterns.getId());
            }
        };
        // Clears every GlobalSettingsEntity row; with no WHERE clause the table is left empty.
        this.deleteSettingsStatement = new SharedSQLiteStatement(db){

            @Override
            public String createQuery() {
                return "DELETE  FROM GlobalSettingsEntity";
            }
        };
        // Clears every RegexpsEntity row in the same way.
        this.deleteRegexpsStatement = new SharedSQLiteStatement(db){

            @Override
            public String createQuery() {
                return "DELETE  FROM RegexpsEntity";
            }
        };
    }

    /**
     * Stores the given RemoteConfig in GlobalSettingsEntity, replacing a conflicting row; the
     * write runs on the caller's thread.
     */
    @Override
    public void saveConsent(RemoteConfig remoteConfig) {
        // Room check that throws if this blocking call is made while a suspending transaction is
        // active.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.settingsInsertAdapter.insert(remoteConfig);
            // Marks the insert for commit. If insert throws, this line is skipped and
            // endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        }
        finally {
            // Runs on success and on failure, so the transaction is always closed.
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every RegexpsEntity row; GlobalSettingsEntity is untouched.
     */
    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE; the outer finally hands it back whatever happens
        // inside.
        SupportSQLiteStatement statement = this.deleteRegexpsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Returns the deleted row count, which is not used here.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            // Releasing lets later calls reuse the same compiled statement instead of preparing a
            // new one.
            this.deleteRegexpsStatement.release(statement);
        }
    }

    /**
     * Deletes every GlobalSettingsEntity row, using the same acquire, transact and release
     * sequence as clearAll.
     */
    @Override
    public void refresh() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteSettingsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.deleteSettingsStatement.release(statement);
        }
    }

    /**
     * Streams the stored ValidationPatterns. RxRoom runs the callable on subscription and again
     * each time Room marks RegexpsEntity as changed, for example after updateStatus or clearAll on
     * this database.
     */
    @Override
    public Flowable<ValidationPatterns> observeStatus() {
        // Takes no bind arguments. The query object must outlive a single run, because the
        // Flowable may run the callable many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RegexpsEntity", 0);
        // false means the read is not wrapped in a transaction; the table array names what Room
        // watches for invalidation.
        return RxRoom.createFlowable(this.database, false, new String[]{"RegexpsEntity"}, new Callable<ValidationPatterns>(){

            // The shared query is released only when the callable itself is garbage collected, not
            // after each run.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public ValidationPatterns call() throws Exception {
                ValidationPatterns validationPatterns;
                // A cursor is opened per run and closed in finally, so repeated emissions do not
                // leave cursors open.
                Cursor cursor = DBUtil.query(SettingsDao.this.database, query, false, null);
                try {
                    // Looking columns up by name throws if the schema lacks one, so a renamed
                    // column fails here instead of reading the wrong field.
                    int postcodePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postcodePattern");
                    int userIdPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userIdPattern");
                    int emailAddressPatternForV2Index = CursorUtil.getColumnIndexOrThrow(cursor, "emailAddressPatternForV2");
                    int namePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "namePattern");
                    int anyCharactersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anyCharacters");
                    int base64PatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base64Pattern");
                    int numbersAndLettersPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numbersAndLettersPattern");
                    int emailAddressPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emailAddressPattern");
                    int passwordStrengthPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passwordStrengthPattern");
                    int normalizedMobileWithoutPrefixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern");
                    int mobilePhonePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobilePhonePattern");
                    int guidPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guidPattern");
                    int nhsPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nhsPattern");
                    int nhsPostcodePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nhsPostcodePattern");
                    int telephonePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telephonePattern");
                    int normalizedMobilePhonePatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedMobilePhonePattern");
                    int numbersPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numbersPattern");
                    int lettersPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lettersPattern");
                    int addressPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addressPattern");
                    int addressPatternForV2Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressPatternForV2");
                    int anyCharactersLiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anyCharactersLite");
                    int bookingReasonPatternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingReasonPattern");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String postcodePattern = cursor.isNull(postcodePatternIndex) ? null : cursor.getString(postcodePatternIndex);
                        String userIdPattern = cursor.isNull(userIdPatternIndex) ? null : cursor.getString(userIdPatternIndex);
                        String emailAddressPatternForV2 = cursor.isNull(emailAddressPatternForV2Index) ? null : cursor.getString(emailAddressPatternForV2Index);
                        String namePattern = cursor.isNull(namePatternIndex) ? null : cursor.getString(namePatternIndex);
                        String anyCharacters = cursor.isNull(anyCharactersIndex) ? null : cursor.getString(anyCharactersIndex);
                        String base64Pattern = cursor.isNull(base64PatternIndex) ? null : cursor.getString(base64PatternIndex);
                        String numbersAndLettersPattern = cursor.isNull(numbersAndLettersPatternIndex) ? null : cursor.getString(numbersAndLettersPatternIndex);
                        String emailAddressPattern = cursor.isNull(emailAddressPatternIndex) ? null : cursor.getString(emailAddressPatternIndex);
                        String passwordStrengthPattern = cursor.isNull(passwordStrengthPatternIndex) ? null : cursor.getString(passwordStrengthPatternIndex);
                        String normalizedMobileWithoutPrefix = cursor.isNull(normalizedMobileWithoutPrefixIndex) ? null : cursor.getString(normalizedMobileWithoutPrefixIndex);
                        String mobilePhonePattern = cursor.isNull(mobilePhonePatternIndex) ? null : cursor.getString(mobilePhonePatternIndex);
                        String guidPattern = cursor.isNull(guidPatternIndex) ? null : cursor.getString(guidPatternIndex);
                        String nhsPattern = cursor.isNull(nhsPatternIndex) ? null : cursor.getString(nhsPatternIndex);
                        String nhsPostcodePattern = cursor.isNull(nhsPostcodePatternIndex) ? null : cursor.getString(nhsPostcodePatternIndex);
                        String telephonePattern = cursor.isNull(telephonePatternIndex) ? null : cursor.getString(telephonePatternIndex);
                        String normalizedMobilePhonePattern = cursor.isNull(normalizedMobilePhonePatternIndex) ? null : cursor.getString(normalizedMobilePhonePatternIndex);
                        String numbersPattern = cursor.isNull(numbersPatternIndex) ? null : cursor.getString(numbersPatternIndex);
                        String lettersPattern = cursor.isNull(lettersPatternIndex) ? null : cursor.getString(lettersPatternIndex);
                        String addressPattern = cursor.isNull(addressPatternIndex) ? null : cursor.getString(addressPatternIndex);
                        String addressPatternForV2 = cursor.isNull(addressPatternForV2Index) ? null : cursor.getString(addressPatternForV2Index);
                        String anyCharactersLite = cursor.isNull(anyCharactersLiteIndex) ? null : cursor.getString(anyCharactersLiteIndex);
                        // Same null-preserving read as the lines above, written as an if.
                        String bookingReasonPattern = null;
                        if (!cursor.isNull(bookingReasonPatternIndex)) {
                            bookingReasonPattern = cursor.getString(bookingReasonPatternIndex);
                        }
                        // Arguments are passed in the table's column order, which has to match the
                        // constructor's parameter order.
                        validationPatterns = new ValidationPatterns(postcodePattern, userIdPattern, emailAddressPatternForV2, namePattern, anyCharacters, base64Pattern, numbersAndLettersPattern, emailAddressPattern, passwordStrengthPattern, normalizedMobileWithoutPrefix, mobilePhonePattern, guidPattern, nhsPattern, nhsPostcodePattern, telephonePattern, normalizedMobilePhonePattern, numbersPattern, lettersPattern, addressPattern, addressPatternForV2, anyCharactersLite, bookingReasonPattern);
                        // Id is not a constructor argument, so it is set after construction.
                        validationPatterns.setId(cursor.getInt(idIndex));
                        return validationPatterns;
                    }
                    // Empty table: the callable yields null instead of an object.
                    validationPatterns = null;
                    return validationPatterns;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Synchronous read of the GlobalSettingsEntity config; it blocks the calling thread and
     * returns null when the table is empty.
     */
    @Override
    public RemoteConfig getConsent() {
        RemoteConfig remoteConfig;
        // Acquired here and released in the finally below, because this query runs only once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GlobalSettingsEntity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            boolean showRatingPrompt;
            boolean feedbackEnabled;
            // Missing columns throw here, before any row is read.
            int feedbackEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFeedbackEnabled");
            int autoLogoutTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogoutTimeout");
            int supportUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supportUrl");
            int videoTokenUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoTokenUrl");
            int telemetryTrackingEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTelemetryTrackingEnabled");
            int promoCardOneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promoCardOneServiceId");
            int promoCardTwoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promoCardTwoServiceId");
            int promoCardThreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promoCardThreeServiceId");
            int freeFluJabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freeFluJabServiceId");
            int showEmailSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShowEmailSectionForTriageForm");
            int careProvidersRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnableCareProvidersSearchWithRadiusFeature");
            int mapScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnableMapScreenInLinkGPFeature");
            int sharedRecordHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnableGPSharedRecordHistory");
            int baseAndroidVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "baseAndroidSupportedVersion");
            int proxySupportLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proxySupportLink");
            int reminderSupportLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderSupportLink");
            int pelteNorLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pelteNorSupportLink");
            int searchRedirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enablePatientInfoSearchRedirection");
            int searchRedirectionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientInfoSearchRedirectionUrl");
            int nhsReferralUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nhsReferralUrl");
            int showRatingPromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showRatingPrompt");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                // Flags were stored as 1 or 0 by the insert adapter; any nonzero value reads back
                // as true.
                feedbackEnabled = cursor.getInt(feedbackEnabledIndex) != 0;
                int autoLogoutTimeout = cursor.getInt(autoLogoutTimeoutIndex);
                String supportUrl = cursor.isNull(supportUrlIndex) ? null : cursor.getString(supportUrlIndex);
                String videoTokenUrl = cursor.isNull(videoTokenUrlIndex) ? null : cursor.getString(videoTokenUrlIndex);
                boolean telemetryTrackingEnabled = cursor.getInt(telemetryTrackingEnabledIndex) != 0;
                String promoCardOne = cursor.isNull(promoCardOneIndex) ? null : cursor.getString(promoCardOneIndex);
                String promoCardTwo = cursor.isNull(promoCardTwoIndex) ? null : cursor.getString(promoCardTwoIndex);
                String promoCardThree = cursor.isNull(promoCardThreeIndex) ? null : cursor.getString(promoCardThreeIndex);
                String freeFluJab = cursor.isNull(freeFluJabIndex) ? null : cursor.getString(freeFluJabIndex);
                boolean showEmailSection = cursor.getInt(showEmailSectionIndex) != 0;
                boolean careProvidersRadius = cursor.getInt(careProvidersRadiusIndex) != 0;
                boolean mapScreen = cursor.getInt(mapScreenIndex) != 0;
                boolean sharedRecordHistory = cursor.getInt(sharedRecordHistoryIndex) != 0;
                String baseAndroidVersion = cursor.isNull(baseAndroidVersionIndex) ? null : cursor.getString(baseAndroidVersionIndex);
                String proxySupportLink = cursor.isNull(proxySupportLinkIndex) ? null : cursor.getString(proxySupportLinkIndex);
                String reminderSupportLink = cursor.isNull(reminderSupportLinkIndex) ? null : cursor.getString(reminderSupportLinkIndex);
                String pelteNorLink = cursor.isNull(pelteNorLinkIndex) ? null : cursor.getString(pelteNorLinkIndex);
                boolean searchRedirection = cursor.getInt(searchRedirectionIndex) != 0;
                String searchRedirectionUrl = cursor.isNull(searchRedirectionUrlIndex) ? null : cursor.getString(searchRedirectionUrlIndex);
                // Same null-preserving read as the lines above, written as an if.
                String nhsReferralUrl = null;
                if (!cursor.isNull(nhsReferralUrlIndex)) {
                    nhsReferralUrl = cursor.getString(nhsReferralUrlIndex);
                }
                showRatingPrompt = cursor.getInt(showRatingPromptIndex) != 0;
                // Argument order follows the table's columns without id, which RemoteConfig
                // receives through setId.
                RemoteConfig loadedConfig = new RemoteConfig(feedbackEnabled, autoLogoutTimeout, supportUrl, videoTokenUrl, telemetryTrackingEnabled, promoCardOne, promoCardTwo, promoCardThree, freeFluJab, showEmailSection, careProvidersRadius, mapScreen, sharedRecordHistory, baseAndroidVersion, proxySupportLink, reminderSupportLink, pelteNorLink, searchRedirection, searchRedirectionUrl, nhsReferralUrl, showRatingPrompt);
                loadedConfig.setId(cursor.getInt(idIndex));
                remoteConfig = loadedConfig;
            } else {
                // No row is stored yet, so callers get null rather than a default config.
                remoteConfig = null;
            }
            return remoteConfig;
        }
        finally {
            cursor.close();
            // The query is released right after the cursor closes, which returns it to Room's pool
            // for reuse.
            query.release();
        }
    }

    /**
     * Writes ValidationPatterns into RegexpsEntity in its own transaction, replacing a conflicting
     * row. This change to RegexpsEntity is what makes observeStatus re-run.
     */
    @Override
    public void updateStatus(ValidationPatterns validationPatterns) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.regexpsInsertAdapter.insert(validationPatterns);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Counts RegexpsEntity rows with a non-null id. The count is computed once per subscription
     * and does not follow later changes.
     */
    @Override
    public Single<Integer> observePendingCount() {
        // Kept until the callable is collected, so each subscription reuses the same query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM RegexpsEntity", 0);
        // createSingle defers the query until subscribe, so nothing is read when this method is
        // called.
        return RxRoom.createSingle(new Callable<Integer>(){

            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Integer call() throws Exception {
                Integer count;
                Cursor cursor = DBUtil.query(SettingsDao.this.database, query, false, null);
                try {
                    // COUNT yields one non-null row, so an empty table gives 0 rather than the
                    // error below. Example: two rows with ids 1 and 2 give 2, and rows with a NULL
                    // id are not counted.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    } else {
                        count = null;
                    }
                    if (count != null) return count;
                    // Reached only if the cursor has no first row or a NULL count; the Single then
                    // fails with this error naming the SQL.
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
                finally {
                    // Closed on both the success path and the error path.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Same one-shot count as observePendingCount, applied to GlobalSettingsEntity rows with a
     * non-null id.
     */
    @Override
    public Single<Integer> observeSyncCount() {
        // Held until the callable is collected, as in observePendingCount.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM GlobalSettingsEntity", 0);
        return RxRoom.createSingle(new Callable<Integer>(){

            @Override
            protected void finalize() {
                // As above, the query is released when this callable is collected.
                query.release();
            }

            @Override
            public Integer call() throws Exception {
                Integer count;
                Cursor cursor = DBUtil.query(SettingsDao.this.database, query, false, null);
                try {
                    // With COUNT this branch is taken for every table state, so an empty table
                    // emits 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    } else {
                        count = null;
                    }
                    // The exception below is reached only when the count row is missing or NULL.
                    if (count != null) return count;
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Static helper that returns an immutable empty list of classes and uses no instance state.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
