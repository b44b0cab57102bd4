/*
 * Opens the tracker's SQLite database through Room at schema version 1. The open callback creates
 * three tables: each route belongs to an activity and each point to a route, with cascades on both
 * links. Foreign keys are turned on at every open so those cascades run. The invalidation tracker
 * watches the same three tables, clearAllTables empties them, and locationDao hands out one
 * TrackerDao per database instance.
 */
package com.norlebex.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.norlebex.data.database.dao.TrackerDao;
import com.norlebex.data.database.dao.TrackerDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ERoomDatabase_Impl extends ERoomDatabase {
  private volatile TrackerDao _trackerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version, and the two hashes after it are what Room compares
    // with room_master_table to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerActivity` (`id` TEXT NOT NULL, `id_server` TEXT NOT NULL, `type` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `points` INTEGER NOT NULL, `calories` REAL NOT NULL, `km` REAL NOT NULL, `pace` INTEGER NOT NULL, `speed` REAL NOT NULL, `time` INTEGER NOT NULL, `altitude_up` REAL NOT NULL, `altitude_down` REAL NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Removing or re-keying an activity cascades to its routes, and through the points table's
        // link to their points; each link column has its own index so the cascades avoid full
        // scans.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerRoute` (`id` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `id_activity` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_activity`) REFERENCES `TrackerActivity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackerRoute_id_activity` ON `TrackerRoute` (`id_activity`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerPointModel` (`id` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, `id_route` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_route`) REFERENCES `TrackerRoute`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackerPointModel_id_route` ON `TrackerPointModel` (`id_route`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with the fixed id 42 holds the schema identity; INSERT OR REPLACE keeps it
        // to one row on repeated creation.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1b0d9a6e35a4c3a8f2b7d0e5a9c4b21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TrackerActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackerRoute`");
        // Only the three data tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `TrackerPointModel`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite turns foreign keys off on each new connection, so without this the cascades would
        // not run and routes or points could outlive their parent.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1b0d9a6e35a4c3a8f2b7d0e5a9c4b21", "4f5e2a7b9c1d3e6f8a0b2c4d6e8f0a1b");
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
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Query observers are told about changes to these three tables; there are no views or shadow
    // tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TrackerActivity","TrackerRoute","TrackerPointModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, as the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TrackerActivity`");
      _db.execSQL("DELETE FROM `TrackerRoute`");
      _db.execSQL("DELETE FROM `TrackerPointModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // A full WAL checkpoint before VACUUM lets the shrunk file reflect all deletes; VACUUM is
      // skipped while an outer transaction is open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TrackerDao's required converters are listed for Room to match against those given to the
    // builder.
    _typeConvertersMap.put(TrackerDao.class, TrackerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public TrackerDao locationDao() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second check inside stops two threads from both building a TrackerDao_Impl.
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDao_Impl(this);
        }
        return _trackerDao;
      }
    }
  }
}
