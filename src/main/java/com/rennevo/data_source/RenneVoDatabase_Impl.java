/*
 * Implements the Room database over four tables: RegexpsEntity, GlobalSettingsEntity, LorbeRix and
 * PelteNorStudyConsent. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * opens and validates these tables at schema version 5, while getAutoMigrations supplies the step
 * migrations from version 1 upward. The table names and definitions must agree across
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a schema change touches each of them as well as the identity hash. The three DAO getters
 * build their implementations on first call and return that same instance afterwards.
 */
package com.rennevo.data_source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reminder.data.ConsentDao;
import app.reminder.data.ConsentDaoImpl;
import app.reminder.data.ConsentRepository;
import app.reminder.data.LorbeRixDao_Impl;
import app.reminder.data.RecordStore;
import app.reminder.data.SettingsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RenneVoDatabase_Impl extends RenneVoDatabase {
  // Holds a LorbeRixDao_Impl once getPatientDao has run; volatile so the unlocked null check in
  // the getter sees an instance fully published by another thread.
  private volatile RecordStore patientDao;

  // Holds a SettingsDao once getSiteDao has run; volatile for the same unlocked read.
  private volatile ConsentRepository siteDao;

  // Holds a ConsentDaoImpl once getStudyDao has run; volatile for the same unlocked read.
  private volatile ConsentDao studyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 must equal the last target reached by getAutoMigrations; the two hash strings
    // after the delegate are the identity hash that createAllTables writes and a legacy hash,
    // which RoomOpenHelper checks against the value stored in room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All columns are TEXT NOT NULL apart from an autoincrementing integer id; any column
        // change must be mirrored in the RegexpsEntity block of onValidateSchema or opening fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegexpsEntity` (`postcodePattern` TEXT NOT NULL, `userIdPattern` TEXT NOT NULL, `emailAddressPatternForV2` TEXT NOT NULL, `namePattern` TEXT NOT NULL, `anyCharacters` TEXT NOT NULL, `base64Pattern` TEXT NOT NULL, `numbersAndLettersPattern` TEXT NOT NULL, `emailAddressPattern` TEXT NOT NULL, `passwordStrengthPattern` TEXT NOT NULL, `normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern` TEXT NOT NULL, `mobilePhonePattern` TEXT NOT NULL, `guidPattern` TEXT NOT NULL, `nhsPattern` TEXT NOT NULL, `nhsPostcodePattern` TEXT NOT NULL, `telephonePattern` TEXT NOT NULL, `normalizedMobilePhonePattern` TEXT NOT NULL, `numbersPattern` TEXT NOT NULL, `lettersPattern` TEXT NOT NULL, `addressPattern` TEXT NOT NULL, `addressPatternForV2` TEXT NOT NULL, `anyCharactersLite` TEXT NOT NULL, `bookingReasonPattern` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The last four columns carry DEFAULT clauses, and each default must match the one given
        // for that column in onValidateSchema, quotes included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalSettingsEntity` (`isFeedbackEnabled` INTEGER NOT NULL, `autoLogoutTimeout` INTEGER NOT NULL, `supportUrl` TEXT NOT NULL, `videoTokenUrl` TEXT NOT NULL, `isTelemetryTrackingEnabled` INTEGER NOT NULL, `promoCardOneServiceId` TEXT NOT NULL, `promoCardTwoServiceId` TEXT NOT NULL, `promoCardThreeServiceId` TEXT NOT NULL, `freeFluJabServiceId` TEXT NOT NULL, `isShowEmailSectionForTriageForm` INTEGER NOT NULL, `isEnableCareProvidersSearchWithRadiusFeature` INTEGER NOT NULL, `isEnableMapScreenInLinkGPFeature` INTEGER NOT NULL, `isEnableGPSharedRecordHistory` INTEGER NOT NULL, `baseAndroidSupportedVersion` TEXT NOT NULL, `proxySupportLink` TEXT NOT NULL, `reminderSupportLink` TEXT NOT NULL, `pelteNorSupportLink` TEXT NOT NULL, `enablePatientInfoSearchRedirection` INTEGER NOT NULL DEFAULT 0, `patientInfoSearchRedirectionUrl` TEXT NOT NULL DEFAULT 'https://clinic-portal.example/search.asp', `nhsReferralUrl` TEXT NOT NULL DEFAULT 'https://clinic-portal.example/treatment-medication/self-referral', `showRatingPrompt` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // LorbeRix is keyed by alarmId alone, so a second row with an existing alarmId conflicts
        // with the stored one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LorbeRix` (`alarmId` INTEGER NOT NULL, `reminderId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `type` TEXT NOT NULL, `interval` INTEGER NOT NULL, `time` TEXT NOT NULL, `day` TEXT NOT NULL, PRIMARY KEY(`alarmId`))");
        // One row per studyId, holding two integer consent values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PelteNorStudyConsent` (`studyId` TEXT NOT NULL, `oldConsent` INTEGER NOT NULL, `newConsent` INTEGER NOT NULL, PRIMARY KEY(`studyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash, and INSERT OR REPLACE keeps it a single
        // row; RoomOpenHelper reads it on later opens to detect a schema that changed without a
        // version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09fee57f260da358cde4300de5c33427')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RegexpsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GlobalSettingsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LorbeRix`");
        _db.execSQL("DROP TABLE IF EXISTS `PelteNorStudyConsent`");
        // Callbacks are optional, so a null list is simply skipped here and in the two methods
        // below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker sets up its change-tracking state on this connection; callbacks then receive a
        // database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers Room created before the migrations change tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 matches the 22 TEXT columns plus id.
        final HashMap<String, TableInfo.Column> _columnsRegexpsEntity = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 for none)
        // and default value; these must agree with the CREATE statement in createAllTables.
        _columnsRegexpsEntity.put("postcodePattern", new TableInfo.Column("postcodePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("userIdPattern", new TableInfo.Column("userIdPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("emailAddressPatternForV2", new TableInfo.Column("emailAddressPatternForV2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("namePattern", new TableInfo.Column("namePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("anyCharacters", new TableInfo.Column("anyCharacters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("base64Pattern", new TableInfo.Column("base64Pattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("numbersAndLettersPattern", new TableInfo.Column("numbersAndLettersPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("emailAddressPattern", new TableInfo.Column("emailAddressPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("passwordStrengthPattern", new TableInfo.Column("passwordStrengthPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern", new TableInfo.Column("normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("mobilePhonePattern", new TableInfo.Column("mobilePhonePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("guidPattern", new TableInfo.Column("guidPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("nhsPattern", new TableInfo.Column("nhsPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("nhsPostcodePattern", new TableInfo.Column("nhsPostcodePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("telephonePattern", new TableInfo.Column("telephonePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("normalizedMobilePhonePattern", new TableInfo.Column("normalizedMobilePhonePattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("numbersPattern", new TableInfo.Column("numbersPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("lettersPattern", new TableInfo.Column("lettersPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("addressPattern", new TableInfo.Column("addressPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("addressPatternForV2", new TableInfo.Column("addressPatternForV2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("anyCharactersLite", new TableInfo.Column("anyCharactersLite", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegexpsEntity.put("bookingReasonPattern", new TableInfo.Column("bookingReasonPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the only primary-key column.
        _columnsRegexpsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added by a migration would make
        // validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegexpsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegexpsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegexpsEntity = new TableInfo("RegexpsEntity", _columnsRegexpsEntity, _foreignKeysRegexpsEntity, _indicesRegexpsEntity);
        final TableInfo _existingRegexpsEntity = TableInfo.read(_db, "RegexpsEntity");
        // Returns at the first table that differs, so the tables after it are not checked in this
        // pass.
        if (!_infoRegexpsEntity.equals(_existingRegexpsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RegexpsEntity(com.rennevo.cache.entity.general.RegexpsEntity).\n"
                  + " Expected:\n" + _infoRegexpsEntity + "\n"
                  + " Found:\n" + _existingRegexpsEntity);
        }
        // 22 entries: 21 settings columns plus id.
        final HashMap<String, TableInfo.Column> _columnsGlobalSettingsEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsGlobalSettingsEntity.put("isFeedbackEnabled", new TableInfo.Column("isFeedbackEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("autoLogoutTimeout", new TableInfo.Column("autoLogoutTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("supportUrl", new TableInfo.Column("supportUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("videoTokenUrl", new TableInfo.Column("videoTokenUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("isTelemetryTrackingEnabled", new TableInfo.Column("isTelemetryTrackingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("promoCardOneServiceId", new TableInfo.Column("promoCardOneServiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("promoCardTwoServiceId", new TableInfo.Column("promoCardTwoServiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("promoCardThreeServiceId", new TableInfo.Column("promoCardThreeServiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("freeFluJabServiceId", new TableInfo.Column("freeFluJabServiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("isShowEmailSectionForTriageForm", new TableInfo.Column("isShowEmailSectionForTriageForm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("isEnableCareProvidersSearchWithRadiusFeature", new TableInfo.Column("isEnableCareProvidersSearchWithRadiusFeature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("isEnableMapScreenInLinkGPFeature", new TableInfo.Column("isEnableMapScreenInLinkGPFeature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("isEnableGPSharedRecordHistory", new TableInfo.Column("isEnableGPSharedRecordHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("baseAndroidSupportedVersion", new TableInfo.Column("baseAndroidSupportedVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("proxySupportLink", new TableInfo.Column("proxySupportLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("reminderSupportLink", new TableInfo.Column("reminderSupportLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("pelteNorSupportLink", new TableInfo.Column("pelteNorSupportLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are given as SQL literals, so numbers appear bare and text keeps its single
        // quotes, exactly as in the CREATE statement.
        _columnsGlobalSettingsEntity.put("enablePatientInfoSearchRedirection", new TableInfo.Column("enablePatientInfoSearchRedirection", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("patientInfoSearchRedirectionUrl", new TableInfo.Column("patientInfoSearchRedirectionUrl", "TEXT", true, 0, "'https://clinic-portal.example/search.asp'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("nhsReferralUrl", new TableInfo.Column("nhsReferralUrl", "TEXT", true, 0, "'https://clinic-portal.example/treatment-medication/self-referral'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("showRatingPrompt", new TableInfo.Column("showRatingPrompt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSettingsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalSettingsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalSettingsEntity = new TableInfo("GlobalSettingsEntity", _columnsGlobalSettingsEntity, _foreignKeysGlobalSettingsEntity, _indicesGlobalSettingsEntity);
        final TableInfo _existingGlobalSettingsEntity = TableInfo.read(_db, "GlobalSettingsEntity");
        if (!_infoGlobalSettingsEntity.equals(_existingGlobalSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalSettingsEntity(com.rennevo.cache.entity.general.GlobalSettingsEntity).\n"
                  + " Expected:\n" + _infoGlobalSettingsEntity + "\n"
                  + " Found:\n" + _existingGlobalSettingsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLorbeRix = new HashMap<String, TableInfo.Column>(7);
        // alarmId is primary-key position 1, matching PRIMARY KEY(`alarmId`) rather than a
        // separate autoincrement id.
        _columnsLorbeRix.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("reminderId", new TableInfo.Column("reminderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLorbeRix.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLorbeRix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLorbeRix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLorbeRix = new TableInfo("LorbeRix", _columnsLorbeRix, _foreignKeysLorbeRix, _indicesLorbeRix);
        final TableInfo _existingLorbeRix = TableInfo.read(_db, "LorbeRix");
        if (!_infoLorbeRix.equals(_existingLorbeRix)) {
          // The message names the entity class mapped to LorbeRix, whose name differs from the
          // table name.
          return new RoomOpenHelper.ValidationResult(false, "LorbeRix(com.rennevo.cache.entity.medicationreminders.ReminderEntity).\n"
                  + " Expected:\n" + _infoLorbeRix + "\n"
                  + " Found:\n" + _existingLorbeRix);
        }
        final HashMap<String, TableInfo.Column> _columnsPelteNorStudyConsent = new HashMap<String, TableInfo.Column>(3);
        // studyId is a TEXT primary key, so consent rows are keyed by study identifier rather than
        // by a generated id.
        _columnsPelteNorStudyConsent.put("studyId", new TableInfo.Column("studyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelteNorStudyConsent.put("oldConsent", new TableInfo.Column("oldConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelteNorStudyConsent.put("newConsent", new TableInfo.Column("newConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteNorStudyConsent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelteNorStudyConsent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelteNorStudyConsent = new TableInfo("PelteNorStudyConsent", _columnsPelteNorStudyConsent, _foreignKeysPelteNorStudyConsent, _indicesPelteNorStudyConsent);
        final TableInfo _existingPelteNorStudyConsent = TableInfo.read(_db, "PelteNorStudyConsent");
        if (!_infoPelteNorStudyConsent.equals(_existingPelteNorStudyConsent)) {
          return new RoomOpenHelper.ValidationResult(false, "PelteNorStudyConsent(com.rennevo.cache.entity.ellazo.PelteNorStudyConsentEntity).\n"
                  + " Expected:\n" + _infoPelteNorStudyConsent + "\n"
                  + " Found:\n" + _existingPelteNorStudyConsent);
        }
        // Reached only when all four tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09fee57f260da358cde4300de5c33427", "54c7c1dae8faefde56fe2f9464a5da33");
    // The database name comes from the Room configuration; under SupportSQLiteOpenHelper a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory supplies the concrete SQLite helper, and the RoomOpenHelper callback
    // drives create, upgrade and open through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is ignored because getRequiredAutoMigrationSpecs declares none; the list covers
    // each step from 1 to 5, so Room chains them, e.g. a version 2 file runs Migration2To3,
    // Migration3To4 and Migration4To5 in turn.
    List<Migration> migrationList = new ArrayList<Migration>();
    migrationList.add(new Migration1To2());
    migrationList.add(new Migration2To3());
    migrationList.add(new Migration3To4());
    migrationList.add(new Migration4To5());
    return migrationList;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the four
    // tables listed are observed, so a new table must be added to this list for observers to see
    // its changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RegexpsEntity","GlobalSettingsEntity","LorbeRix","PelteNorStudyConsent");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed, since the
    // deletes and VACUUM below can take some time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RegexpsEntity`");
      _db.execSQL("DELETE FROM `GlobalSettingsEntity`");
      _db.execSQL("DELETE FROM `LorbeRix`");
      _db.execSQL("DELETE FROM `PelteNorStudyConsent`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup sits in finally, so the checkpoint and the VACUUM attempt also happen when a
      // delete threw.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted state back into the main database file before
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer transaction,
      // endTransaction above leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the type converter classes its implementation reports needing, which
    // Room checks against the converters given to its builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordStore.class, LorbeRixDao_Impl.getDependencies());
    _typeConvertersMap.put(ConsentRepository.class, SettingsDao.emptyClassList());
    _typeConvertersMap.put(ConsentDao.class, ConsentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: this database declares no auto-migration specs, which is why getAutoMigrations
    // can ignore its map argument.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public ConsentDao getStudyDao() {
    if (studyDao != null) {
      return studyDao;
    } else {
      synchronized(this) {
        if(studyDao == null) {
          studyDao = new ConsentDaoImpl(this);
        }
        return studyDao;
      }
    }
  }

  @Override
  public ConsentRepository getSiteDao() {
    if (siteDao != null) {
      return siteDao;
    } else {
      synchronized(this) {
        if(siteDao == null) {
          siteDao = new SettingsDao(this);
        }
        return siteDao;
      }
    }
  }

  @Override
  public RecordStore getPatientDao() {
    if (patientDao != null) {
      return patientDao;
    } else {
      synchronized(this) {
        if(patientDao == null) {
          patientDao = new LorbeRixDao_Impl(this);
        }
        return patientDao;
      }
    }
  }
}
