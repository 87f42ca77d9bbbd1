/*
 * Implements ConsentDao over a Room database. A prepared insertion adapter and a shared delete
 * statement are built once in the constructor and reused, while the two reads prepare a new query
 * on each call. Rows map to PelteNorStudyConsentEntity, with the two consent flags stored as
 * integers. Writes run inside a database transaction. The insert runs only when the returned
 * Completable is subscribed, while the reads and deleteAll run at once on the calling thread.
 */
package app.reminder.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.research3.PelteNorStudyConsentEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the PelteNorStudyConsent table, with columns studyId, oldConsent
 * and newConsent.
 */
public final class ConsentDaoImpl implements ConsentDao {

    private final RoomDatabase database;

    /**
     * Built once; its createQuery and bind turn each entity passed to insert into one execution of
     * the INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter<PelteNorStudyConsentEntity> insertionAdapter;

    /**
     * Reused DELETE statement; each use must acquire it and give it back with release.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    public ConsentDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PelteNorStudyConsentEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means an entity that conflicts with an existing row on a unique or
                // primary key overwrites that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `PelteNorStudyConsent` (`studyId`,`oldConsent`,`newConsent`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PelteNorStudyConsentEntity entity) {
                // Placeholders are 1-based in the column order of the query; a null studyId is
                // bound as SQL NULL rather than passed to bindString.
                if (entity.getStudyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getStudyId());
                }
                // Booleans are stored as integers, true as 1 and false as 0; the reads turn any
                // non-zero value back into true.
                final int _tmp = entity.getOldConsent() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.getNewConsent() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from PelteNorStudyConsent";
                return _query;
            }
        };
    }

    @Override
    public Completable insertConsents(final PelteNorStudyConsentEntity... consents) {
        // fromCallable defers the work: nothing is written until subscription, and each new
        // subscription repeats the whole insert.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All entities go in one transaction; if insert throws, endTransaction runs
                // without setTransactionSuccessful and the whole batch is rolled back. An empty
                // array commits an empty transaction.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(consents);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public PelteNorStudyConsentEntity findByStudyId(final String studyId) {
        final String _sql = "SELECT * FROM PelteNorStudyConsent WHERE studyId = ?";
        // One bind argument; the query object comes from Room's pool and is handed back by release
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (studyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, studyId);
        }
        // Room's guard against calling this blocking read from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, so SELECT * works whatever the table's
            // column order; a missing column throws.
            final int _cursorIndexOfStudyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
            final int _cursorIndexOfOldConsent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldConsent");
            final int _cursorIndexOfNewConsent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newConsent");
            final PelteNorStudyConsentEntity _result;
            // Only the first row is read. An id with no row gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpStudyId;
                if (_cursor.isNull(_cursorIndexOfStudyId)) {
                    _tmpStudyId = null;
                } else {
                    _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
                }
                final boolean _tmpOldConsent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOldConsent);
                _tmpOldConsent = _tmp != 0;
                final boolean _tmpNewConsent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewConsent);
                _tmpNewConsent = _tmp_1 != 0;
                _result = new PelteNorStudyConsentEntity(_tmpStudyId,_tmpOldConsent,_tmpNewConsent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query returned
            // on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PelteNorStudyConsentEntity> getAll() {
        final String _sql = "SELECT * from PelteNorStudyConsent";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfStudyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
            final int _cursorIndexOfOldConsent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldConsent");
            final int _cursorIndexOfNewConsent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newConsent");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<PelteNorStudyConsentEntity> _result = new ArrayList<PelteNorStudyConsentEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PelteNorStudyConsentEntity _item;
                final String _tmpStudyId;
                if (_cursor.isNull(_cursorIndexOfStudyId)) {
                    _tmpStudyId = null;
                } else {
                    _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
                }
                final boolean _tmpOldConsent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOldConsent);
                _tmpOldConsent = _tmp != 0;
                final boolean _tmpNewConsent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewConsent);
                _tmpNewConsent = _tmp_1 != 0;
                _item = new PelteNorStudyConsentEntity(_tmpStudyId,_tmpOldConsent,_tmpNewConsent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The nested finally blocks end the transaction before the statement is released, and the
        // release runs even if the delete fails.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllQuery.release(_stmt);
        }
    }

    /**
     * No type converters are needed, since every column is text or integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
