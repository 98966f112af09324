/*
 * Implements EventDao on Room's runtime classes. The constructor prepares one adapter each for
 * insert, update and delete by key, plus a shared DELETE statement. Each write method runs its
 * adapter inside a database transaction that commits only if no exception escapes. getAll runs a
 * plain SELECT, builds a new EventInfo from each cursor row through its setters, and always closes
 * the cursor. The column names used in the SQL and binds must match the event_info table created
 * in EventDatabase_Impl.
 */
package com.ralrotix.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EventDaoImpl implements EventDao {
  /**
   * All statements and transactions go through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEventInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventInfo = new EntityInsertionAdapter<EventInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an EventInfo whose id is still 0 gets the
        // next autoincrement id. A nonzero id that already exists makes OR ABORT fail the
        // statement with a constraint error.
        return "INSERT OR ABORT INTO `event_info`(`id`,`eventJson`,`extraFieldOne`,`extraFieldTwo`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfo value) {
        stmt.bindLong(1, value.getId());
        // A null text field is written as SQL NULL rather than passed to bindString. The same
        // pattern repeats for each nullable column.
        if (value.getEventJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventJson());
        }
        if (value.getExtraFieldOne() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtraFieldOne());
        }
        if (value.getExtraFieldTwo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtraFieldTwo());
        }
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__deletionAdapterOfEventInfo = new EntityDeletionOrUpdateAdapter<EventInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object are ignored.
        return "DELETE FROM `event_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEventInfo = new EntityDeletionOrUpdateAdapter<EventInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: once for the SET list and once for the WHERE key.
        return "UPDATE OR ABORT `event_info` SET `id` = ?,`eventJson` = ?,`extraFieldOne` = ?,`extraFieldTwo` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getEventJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventJson());
        }
        if (value.getExtraFieldOne() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtraFieldOne());
        }
        if (value.getExtraFieldTwo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtraFieldTwo());
        }
        stmt.bindLong(5, value.getStatus());
        // The key is the same id that SET writes, so an update can change any column except which
        // row it targets.
        stmt.bindLong(6, value.getId());
      }
    };
    // One compiled statement is reused by every deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_info";
        return _query;
      }
    };
  }

  @Override
  public long insert(EventInfo eventInfo) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    long _result;
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // finally then commits, or rolls back when an exception is propagating.
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfEventInfo.insertAndReturnId(eventInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void insertAll(EventInfo... eventInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row goes in under one transaction. If one row fails, for example on a duplicate id,
      // the whole batch is rolled back.
      __insertionAdapterOfEventInfo.insert(eventInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EventInfo eventInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an id not found in the table changes nothing
      // and raises no error.
      __updateAdapterOfEventInfo.handle(eventInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EventInfo eventInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that is not in the table removes nothing and does not fail.
      __deletionAdapterOfEventInfo.handle(eventInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EventInfo> getAll() {
    final String _sql = "SELECT * FROM event_info";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop. A missing column throws instead of
      // returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJson");
      final int _cursorIndexOfExtraFieldOne = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldOne");
      final int _cursorIndexOfExtraFieldTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldTwo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the cursor's row count, so an empty table gives an empty list, never
      // null.
      final List<EventInfo> _result = new ArrayList<EventInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventInfo _item;
        _item = new EventInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventJson;
        _tmpEventJson = _cursor.getString(_cursorIndexOfEventJson);
        _item.setEventJson(_tmpEventJson);
        final String _tmpExtraFieldOne;
        _tmpExtraFieldOne = _cursor.getString(_cursorIndexOfExtraFieldOne);
        _item.setExtraFieldOne(_tmpExtraFieldOne);
        final String _tmpExtraFieldTwo;
        _tmpExtraFieldTwo = _cursor.getString(_cursorIndexOfExtraFieldTwo);
        _item.setExtraFieldTwo(_tmpExtraFieldTwo);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
