/*
 * Stores AlarmReminder rows in the LorbeRix table through Room. Inserts go through a cached INSERT
 * OR REPLACE adapter and clearing goes through a shared DELETE statement; each runs in a
 * transaction on the RoomDatabase held in __db. getAll runs the query and builds the list on the
 * calling thread. observeAll wraps the same query and row mapping in an RxJava Single that runs
 * when subscribed. Column names, bind positions and constructor argument order must all agree with
 * each other.
 */
package app.reminder.data;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.medication.AlarmReminder;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of LorbeRixDao over the LorbeRix table. Each row maps to one
 * AlarmReminder with seven columns.
 */
public final class LorbeRixDao_Impl implements LorbeRixDao {
  /**
   * The database every statement and transaction here runs against; the adapter and the DELETE
   * statement share it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds one AlarmReminder per execution.
   */
  private final EntityInsertionAdapter<AlarmReminder> __insertionAdapterOfAlarmReminder;

  /**
   * Reusable DELETE statement; each acquire must be paired with a release, as clear() does in its
   * outer finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LorbeRixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both helpers are built once per DAO instance; Room compiles their SQL when they are first
    // acquired, not here.
    this.__insertionAdapterOfAlarmReminder = new EntityInsertionAdapter<AlarmReminder>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: a row that breaks a uniqueness constraint replaces the stored row
        // instead of failing. Placeholders 1 to 7 follow the column list, and bind() must use the
        // same positions.
        return "INSERT OR REPLACE INTO `LorbeRix` (`alarmId`,`reminderId`,`startDate`,`type`,`interval`,`time`,`day`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AlarmReminder value) {
        // Positions 1 and 5 use bindLong with no null check; the string columns bind SQL NULL when
        // their getter returns null.
        statement.bindLong(1, value.getAlarmId());
        if (value.getReminderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getReminderId());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartDate());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        statement.bindLong(5, value.getInterval());
        if (value.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTime());
        }
        if (value.getDay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDay());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in LorbeRix is removed.
        final String query = "DELETE from LorbeRix";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List<AlarmReminder> alarmReminders) {
    // Room check that fails if a suspending transaction is active, since this call blocks the
    // current thread.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row. An empty list commits an empty
      // transaction.
      this.__insertionAdapterOfAlarmReminder.insert(alarmReminders);
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs on every exit path, and commits only if the transaction was marked successful.
      this.__db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.__db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement; the outer finally returns it even when the transaction
    // throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    try {
      this.__db.beginTransaction();
      try {
        // The count of deleted rows is discarded; clear() returns nothing.
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
        
      }
    } finally {
      this.__preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<AlarmReminder> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * from LorbeRix";
    // Zero bind arguments; the pooled query object is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The query runs now, on the calling thread; the cursor is closed in finally whether mapping
    // succeeds or throws.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfAlarmId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
      final int _cursorIndexOfReminderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<AlarmReminder> _result = new ArrayList<AlarmReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmReminder _item;
        final int _tmpAlarmId;
        // alarmId and interval are read without an isNull check, unlike the text columns.
        _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
        final String _tmpReminderId;
        // Each text column is tested with isNull first, so SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfReminderId)) {
          _tmpReminderId = null;
        } else {
          _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpInterval;
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        // Arguments follow the INSERT column order: alarmId, reminderId, startDate, type,
        // interval, time, day.
        _item = new AlarmReminder(_tmpAlarmId,_tmpReminderId,_tmpStartDate,_tmpType,_tmpInterval,_tmpTime,_tmpDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<AlarmReminder>> observeAll() {
    // Same SQL as getAll, but the RoomSQLiteQuery is acquired when this method is called, not on
    // each subscription.
    final String _sql = "SELECT * from LorbeRix";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the Callable when the Single is subscribed and emits the list, or
    // the exception it throws.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<AlarmReminder>>() {
      @Override
      public List<AlarmReminder> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfReminderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
          final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final List<AlarmReminder> _result = new ArrayList<AlarmReminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmReminder _item;
            final int _tmpAlarmId;
            _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            final String _tmpReminderId;
            if (_cursor.isNull(_cursorIndexOfReminderId)) {
              _tmpReminderId = null;
            } else {
              _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpInterval;
            _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            _item = new AlarmReminder(_tmpAlarmId,_tmpReminderId,_tmpStartDate,_tmpType,_tmpInterval,_tmpTime,_tmpDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays live so the same Single can
          // be subscribed again.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, so its lifetime
      // follows the Single rather than any one subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty list: this DAO reports no extra classes to Room.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
