/*
 * Room database implementation for EventDatabase. createOpenHelper wires in a RoomOpenHelper whose
 * delegate creates, drops and validates the event_info table and runs any registered callbacks.
 * The invalidation tracker watches that one table. getEventDao lazily builds one EventDaoImpl
 * bound to this database and reuses it. clearAllTables empties the table in a transaction and then
 * checkpoints and vacuums the file.
 */
package com.ralrotix.database;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabase_Impl extends EventDatabase {
  // volatile so that the unlocked first check in getEventDao sees a fully built DAO once another
  // thread has set it.
  private volatile EventDao _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must match the @Database annotation. The two hash strings are handed to
    // RoomOpenHelper for its schema identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column autoincrements, which is what lets the insert adapter's nullif(?, 0)
        // produce fresh ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventJson` TEXT, `extraFieldOne` TEXT, `extraFieldTwo` TEXT, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash lets Room detect, on a later open, a schema that changed
        // without a migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '153f72fce722d7a204f69a56345b4748')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the database instead of migrating it.
        _db.execSQL("DROP TABLE IF EXISTS `event_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database and the invalidation tracker are set up before user callbacks run, so
        // callbacks can already query through this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, whether it is NOT NULL, and its position in the primary
        // key, where 0 means not part of it. For example, id is NOT NULL and primary key column 1.
        final HashMap<String, TableInfo.Column> _columnsEventInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsEventInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEventInfo.put("eventJson", new TableInfo.Column("eventJson", "TEXT", false, 0));
        _columnsEventInfo.put("extraFieldOne", new TableInfo.Column("extraFieldOne", "TEXT", false, 0));
        _columnsEventInfo.put("extraFieldTwo", new TableInfo.Column("extraFieldTwo", "TEXT", false, 0));
        _columnsEventInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventInfo = new TableInfo("event_info", _columnsEventInfo, _foreignKeysEventInfo, _indicesEventInfo);
        final TableInfo _existingEventInfo = TableInfo.read(_db, "event_info");
        // Any difference in columns, foreign keys or indices between the expected and actual table
        // stops the open with this exception.
        if (! _infoEventInfo.equals(_existingEventInfo)) {
          throw new IllegalStateException("Migration didn't properly handle event_info(com.ralrotix.database.EventInfo).\n"
                  + " Expected:\n" + _infoEventInfo + "\n"
                  + " Found:\n" + _existingEventInfo);
        }
      }
    }, "153f72fce722d7a204f69a56345b4748", "2e777ed09deb4a8056bc8961cf55ff34");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only direct changes to event_info are reported to
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_info");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint after the transaction ends, whether or not the delete
      // succeeded.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is run only when no outer transaction is still open, since SQLite does not allow it
      // inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    // Double-checked creation: the lock is taken only while the DAO has not yet been built.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
