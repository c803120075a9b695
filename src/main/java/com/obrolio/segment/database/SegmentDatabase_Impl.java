package com.obrolio.segment.database;

import analytics.store.ApiDao;
import analytics.store.ApiDaoImpl;

import android.content.Context;

import h.a0.g_2;
import h.a0.n_2;
import h.a0.p_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Schema for the single table ApiData. The CREATE statement, the hash row and the expected
 * description below must all change together.
 */
public final class SegmentDatabase_Impl extends SegmentDatabase {
  public volatile ApiDao openHelper;

  @Override
  public h.c0.a.c f(g_2 configuration) {
    final p_2 _openCallback = new p_2(configuration, new p_2.a(1) {
      @Override
      public void a(h.c0.a.b _db) {
        // id is assigned by SQLite on insert. The other columns are NOT NULL, so a row with a null
        // jsonData or apiName fails to insert.
        _db.m("CREATE TABLE IF NOT EXISTS `ApiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonData` TEXT NOT NULL, `apiName` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42 on repeated runs. This hash is the same
        // string passed as the first hash to the callback below.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '390564127939d93f83d033f2afc76111')");
      }

      @Override
      public void b(h.c0.a.b _db) {
        // All rows in ApiData are discarded here, and none are copied elsewhere.
        _db.m("DROP TABLE IF EXISTS `ApiData`");
        if (SegmentDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // This only checks each entry is non-null; a null entry throws NullPointerException.
            Objects.requireNonNull(SegmentDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(h.c0.a.b _db) {
        if (SegmentDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.g.size(); _i < _size; _i++) {
            SegmentDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(h.c0.a.b _db) {
        // The handle is stored before n runs and before each entry of g is called, so both see it
        // set.
        SegmentDatabase_Impl.this.a_4 = _db;
        SegmentDatabase_Impl.this.n(_db);
        if (SegmentDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = SegmentDatabase_Impl.this.g.size(); _i < _size; _i++) {
            SegmentDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(h.c0.a.b _db) {
      }

      @Override
      public void f(h.c0.a.b _db) {
        h.a0.x.b.a(_db);
      }

      @Override
      public p_2.b g(h.c0.a.b _db) {
        final HashMap<String, h.a0.x.d.a> _columnsApiData = new HashMap<String, h.a0.x.d.a>(4);
        _columnsApiData.put("id", new h.a0.x.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsApiData.put("jsonData", new h.a0.x.d.a("jsonData", "TEXT", true, 0, null, 1));
        _columnsApiData.put("apiName", new h.a0.x.d.a("apiName", "TEXT", true, 0, null, 1));
        _columnsApiData.put("time", new h.a0.x.d.a("time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysApiData = new HashSet(0);
        final HashSet<h.a0.x.d.d_2> _indicesApiData = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoApiData = new h.a0.x.d("ApiData", _columnsApiData, _foreignKeysApiData, _indicesApiData);
        final h.a0.x.d _existingApiData = h.a0.x.d.a(_db, "ApiData");
        // The expected description must mirror the CREATE TABLE statement. If the existing table
        // differs, the result is a failure carrying both descriptions.
        if (! _infoApiData.equals(_existingApiData)) {
          return new p_2.b(false, "ApiData(com.obrolio.segment.database.ApiBean).\n"
                  + " Expected:\n" + _infoApiData + "\n"
                  + " Found:\n" + _existingApiData);
        }
        return new p_2.b(true, null);
      }
    }, "390564127939d93f83d033f2afc76111", "e6f4b11aac1d1d80c5242983b451b15b");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws here, before any database file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h.c0.a.c.b _sqliteConfig = new h.c0.a.c.b(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public n_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ApiData is the only table listed, with no shadow tables or views.
    return new n_2(this, _shadowTablesMap, _viewTables, "ApiData");
  }

  @Override
  public ApiDao getOpenHelper() {
    // Lazy creation with a double check. The volatile field makes a dao built under the lock
    // visible to the unlocked read, and at most one is created.
    if (openHelper != null) {
      return openHelper;
    } else {
      synchronized(this) {
        if(openHelper == null) {
          openHelper = new ApiDaoImpl(this);
        }
        return openHelper;
      }
    }
  }
}
