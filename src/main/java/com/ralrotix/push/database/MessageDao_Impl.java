/*
 * Implements MessageDao on a RoomDatabase. Inserts go through an EntityInsertionAdapter inside a
 * transaction. Both queries share one mapper from cursor to MessageInfo, which reads columns by
 * name, stops at a row limit, closes the cursor and releases the pooled statement on every path.
 * Column names in the SQL must match the field names of MessageInfo, or the lookup by name throws.
 */
package com.ralrotix.push.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrotix.push.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the shape Room's compiler generates (the compiler does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
    // The database that owns the connection; the insertion adapter shares it.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MessageInfo> __insertionAdapterOfMessageInfo;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageInfo = new EntityInsertionAdapter<MessageInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign the next
                // rowid. OR ABORT fails the statement on a constraint clash such as a reused id.
                return "INSERT OR ABORT INTO `message_info` (`id`,`serverId`,`title`,`content`,`iconUrl`,`responseParams`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
                // The bind order must match the column list in createQuery: 1 is id, 2 to 6 are
                // the text fields in that order, and 7 is time.
                stmt.bindLong(1, value.getId());
                bindString(stmt, 2, value.getServerId());
                bindString(stmt, 3, value.getTitle());
                bindString(stmt, 4, value.getContent());
                bindString(stmt, 5, value.getIconUrl());
                bindString(stmt, 6, value.getResponseParams());
                stmt.bindLong(7, value.getTime());
            }
        };
    }

    // Null fields are bound as SQL NULL, since the statement's bindString does not take null.
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public long insert(final MessageInfo messageInfo) {
        // Room check that throws if a suspending transaction is open on this database from another
        // thread.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, and otherwise rolls back.
        __db.beginTransaction();
        try {
            // Returns the new rowid, for example 1 for the first row of an empty table.
            long _result = __insertionAdapterOfMessageInfo.insertAndReturnId(messageInfo);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MessageInfo> getAll() {
        final String _sql = "SELECT * FROM message_info ORDER BY time DESC, id DESC";
        // The query has no arguments, so the pooled statement is taken with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Integer.MAX_VALUE means no cap: every row is mapped.
        return query(_statement, Integer.MAX_VALUE);
    }

    @Override
    public MessageInfo getByServerId(final String serverId) {
        final String _sql = "SELECT * FROM message_info WHERE serverId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and serverId = NULL is never true in SQL, so nothing is found.
        if (serverId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serverId);
        }
        // A limit of 1 matches the SQL LIMIT, so the list holds at most one item.
        List<MessageInfo> _list = query(_statement, 1);
        return _list.isEmpty() ? null : _list.get(0);
    }

    // The caller passes in an acquired statement, and this method releases it.
    private List<MessageInfo> query(RoomSQLiteQuery _statement, int limit) {
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied first, so it stays open until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Looking indexes up by name throws if a column is missing, so a mismatch between
            // schema and fields fails at once instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfResponseParams = CursorUtil.getColumnIndexOrThrow(_cursor, "responseParams");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Capacity is the smaller of the row count and the limit: 40 rows with a limit of 1
            // reserve 1 slot.
            final List<MessageInfo> _result = new ArrayList<MessageInfo>(Math.min(_cursor.getCount(), limit));
            // Size is checked before moveToNext, so reading stops as soon as the limit is reached.
            while (_result.size() < limit && _cursor.moveToNext()) {
                final MessageInfo _item = new MessageInfo();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setServerId(_cursor.getString(_cursorIndexOfServerId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
                _item.setResponseParams(_cursor.getString(_cursorIndexOfResponseParams));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released in finally, so an exception while mapping still frees the cursor
            // and returns the statement to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
