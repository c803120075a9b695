package com.obrolio.segment.database;

import analytics.store.ApiDao;
import analytics.store.ApiDaoImpl;

import android.content.Context;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Schema for the single table ApiData. The CREATE statement, the hash row and the expected
 * description below must all change together.
 */
public final class SegmentDatabase_Impl extends SegmentDatabase {
  public volatile ApiDao _apiDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is assigned by SQLite on insert. The other columns are NOT NULL, so a row with a null
        // jsonData or apiName fails to insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonData` TEXT NOT NULL, `apiName` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42 on repeated runs. This hash is the same
        // string passed as the first hash to the callback below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '390564127939d93f83d033f2afc76111')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All rows in ApiData are discarded here, and none are copied elsewhere.
        _db.execSQL("DROP TABLE IF EXISTS `ApiData`");
        if (SegmentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // This only checks each entry is non-null; a null entry throws NullPointerException.
            Objects.requireNonNull(SegmentDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SegmentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SegmentDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before n runs and before each entry of g is called, so both see it
        // set.
        SegmentDatabase_Impl.this.mDatabase = _db;
        SegmentDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SegmentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SegmentDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsApiData = new HashMap<String, TableInfo.Column>(4);
        _columnsApiData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApiData.put("jsonData", new TableInfo.Column("jsonData", "TEXT", true, 0, null, 1));
        _columnsApiData.put("apiName", new TableInfo.Column("apiName", "TEXT", true, 0, null, 1));
        _columnsApiData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysApiData = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesApiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiData = new TableInfo("ApiData", _columnsApiData, _foreignKeysApiData, _indicesApiData);
        final TableInfo _existingApiData = TableInfo.read(_db, "ApiData");
        // The expected description must mirror the CREATE TABLE statement. If the existing table
        // differs, the result is a failure carrying both descriptions.
        if (! _infoApiData.equals(_existingApiData)) {
          return new RoomOpenHelper.ValidationResult(false, "ApiData(com.obrolio.segment.database.ApiBean).\n"
                  + " Expected:\n" + _infoApiData + "\n"
                  + " Found:\n" + _existingApiData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "390564127939d93f83d033f2afc76111", "e6f4b11aac1d1d80c5242983b451b15b");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context throws here, before any database file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ApiData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ApiData is the only table listed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApiData");
  }

  @Override
  public ApiDao getApiDao() {
    // Lazy creation with a double check. The volatile field makes a dao built under the lock
    // visible to the unlocked read, and at most one is created.
    if (_apiDao != null) {
      return _apiDao;
    } else {
      synchronized(this) {
        if(_apiDao == null) {
          _apiDao = new ApiDaoImpl(this);
        }
        return _apiDao;
      }
    }
  }
}
