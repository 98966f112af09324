/*
 * Supplies Room's concrete database: an open helper that creates, checks and opens the
 * message_info table, an invalidation tracker over that table, a full clear, and a lazily created
 * DAO. RoomOpenHelper calls the delegate's callbacks as the file is created, migrated or opened.
 * onOpen stores the database handle and starts invalidation tracking before any user callbacks
 * run, so those callbacks can already query through it.
 */
package com.ralrotix.push.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the shape Room's compiler generates (the compiler does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDatabase_Impl extends MessageDatabase {
    // volatile so that the unlocked read in getMessageDao on another thread sees a fully
    // constructed DAO once one has been published.
    private volatile MessageDao _messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version must equal the version in the @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags here must match validateMigration
                // exactly, or a later migration check throws. With AUTOINCREMENT, SQLite never
                // reuses an id after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT, `title` TEXT, `content` TEXT, `iconUrl` TEXT, `responseParams` TEXT, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string written here must equal the first string passed to the
                // delegate below. RoomOpenHelper compares the two when it opens an existing file,
                // so the two literals have to change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c53c2f629e0dcba5fc42d4473f3d344')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity table is dropped. room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `message_info`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered no callbacks. Otherwise each one
                // is notified in order of registration.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle must be stored before internalInitInvalidationTracker and the user
                // callbacks, because both may run statements through it.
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
                // Runs before any migration step touches the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after a migration. It builds the expected description of message_info and
            // compares it with what TableInfo.read finds in the file. Any difference in columns,
            // types, nullability, primary key, foreign keys or indices throws, and the message
            // prints both descriptions.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Mirrors the CREATE TABLE above: NOT NULL flag and primary-key position.
                final HashMap<String, TableInfo.Column> _columnsMessageInfo = new HashMap<String, TableInfo.Column>(7);
                // The last argument is the primary-key position: 1 for id, which is the only key
                // column, and 0 for every column outside the key.
                _columnsMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMessageInfo.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0));
                _columnsMessageInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsMessageInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsMessageInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
                _columnsMessageInfo.put("responseParams", new TableInfo.Column("responseParams", "TEXT", false, 0));
                _columnsMessageInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageInfo = new TableInfo("message_info", _columnsMessageInfo, _foreignKeysMessageInfo, _indicesMessageInfo);
                final TableInfo _existingMessageInfo = TableInfo.read(_db, "message_info");
                if (!_infoMessageInfo.equals(_existingMessageInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle message_info(com.ralrotix.push.bean.MessageInfo).\n"
                            + " Expected:\n" + _infoMessageInfo + "\n"
                            + " Found:\n" + _existingMessageInfo);
                }
            }
        }, "3c53c2f629e0dcba5fc42d4473f3d344", "497c4aa6b91a336dfd0e69270d6a898e");
        // The file name comes from the builder configuration. The factory carried in that
        // configuration decides which SQLite implementation opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only
        // message_info is observed for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_info");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction, so either every row goes or none do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `message_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the DELETE failed. A full WAL checkpoint copies the change into the
            // main file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it
            // is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MessageDao getMessageDao() {
        // Double-checked creation. The fast path skips the lock once the DAO exists, and the
        // second check under the lock stops two racing threads from each creating a DAO.
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDao_Impl(this);
            }
            return _messageDao;
        }
    }
}
