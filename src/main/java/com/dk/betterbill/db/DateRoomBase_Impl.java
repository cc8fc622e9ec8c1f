/*
 * Opens a Room SQLite database at schema version 1 that holds the single table AppRoomBean, and
 * hands out its one DAO. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops
 * and validates that table and forwards lifecycle events to registered callbacks. onOpen stores
 * the connection and starts invalidation tracking on AppRoomBean. clearAllTables deletes every row
 * inside a transaction, then checkpoints and vacuums. dateDao lazily creates a single
 * AppRoomDaoImpl that all callers share.
 */
package com.dk.betterbill.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jalvavan.AppRoomDao;
import jalvavan.AppRoomDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DateRoomBase_Impl extends DateRoomBase {
  // volatile so that a DAO published inside the synchronized block in dateDao is visible to
  // threads that read it without locking.
  private volatile AppRoomDao _dateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The argument 1 is the schema version; the first hash passed after the delegate must equal
    // the one written into room_master_table, or RoomOpenHelper treats the schema as changed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The column list here must match the TableInfo built in onValidateSchema, or schema validation
        // reports a mismatch when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppRoomBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NSclAlRHwa84c3457a` INTEGER NOT NULL, `NSclAlRHwe535ff57d` INTEGER NOT NULL, `NSclAlRHw09e2b7a2a` TEXT NOT NULL, `NSclAlRHwda7ddc780` TEXT NOT NULL, `NSclAlRHw4dc4d0c26` INTEGER NOT NULL, `NSclAlRHwe727014fb` INTEGER NOT NULL, `NSclAlRHw5690a7d93` INTEGER NOT NULL, `NSclAlRHw82bcc1b7d` TEXT, `NSclAlRHwf35570a26` TEXT, `NSclAlRHw6eb6426bb` TEXT, `NSclAlRHwb11068b53` TEXT, `NSclAlRHw74b04a509` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which RoomOpenHelper reads back on later opens and
        // compares with the hash given to its constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7173856ec223878c8cf3ccd16aeaf163')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs only for destructive migration, so all existing rows are lost; callbacks are
        // notified after the drop.
        db.execSQL("DROP TABLE IF EXISTS `AppRoomBean`");
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration and removes FTS sync triggers that Room may have installed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored and change tracking is set up before user callbacks run, so
        // those callbacks see a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppRoomBean = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, type, notNull, primary-key position, default and creation
        // source. id is primary key 1, and the next seven columns are NOT NULL. The last five are
        // nullable TEXT columns, giving 13 in all, matching the CREATE TABLE statement.
        _columnsAppRoomBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwa84c3457a", new TableInfo.Column("NSclAlRHwa84c3457a", "INTEGER", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwe535ff57d", new TableInfo.Column("NSclAlRHwe535ff57d", "INTEGER", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw09e2b7a2a", new TableInfo.Column("NSclAlRHw09e2b7a2a", "TEXT", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwda7ddc780", new TableInfo.Column("NSclAlRHwda7ddc780", "TEXT", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw4dc4d0c26", new TableInfo.Column("NSclAlRHw4dc4d0c26", "INTEGER", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwe727014fb", new TableInfo.Column("NSclAlRHwe727014fb", "INTEGER", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw5690a7d93", new TableInfo.Column("NSclAlRHw5690a7d93", "INTEGER", true, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw82bcc1b7d", new TableInfo.Column("NSclAlRHw82bcc1b7d", "TEXT", false, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwf35570a26", new TableInfo.Column("NSclAlRHwf35570a26", "TEXT", false, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw6eb6426bb", new TableInfo.Column("NSclAlRHw6eb6426bb", "TEXT", false, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHwb11068b53", new TableInfo.Column("NSclAlRHwb11068b53", "TEXT", false, 0, null, 1));
        _columnsAppRoomBean.put("NSclAlRHw74b04a509", new TableInfo.Column("NSclAlRHw74b04a509", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAppRoomBean = new HashSet<>(0);
        final HashSet _indicesAppRoomBean = new HashSet<>(0);
        final TableInfo _infoAppRoomBean = new TableInfo("AppRoomBean", _columnsAppRoomBean, _foreignKeysAppRoomBean, _indicesAppRoomBean);
        // Reads the live table's shape from the database; any difference in columns, nullability,
        // keys or indices produces a failed result carrying both descriptions.
        final TableInfo _existingAppRoomBean = TableInfo.read(db, "AppRoomBean");
        if (!_infoAppRoomBean.equals(_existingAppRoomBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AppRoomBean(com.dk.betterbill.db.AppRoomBean).\n"
                  + " Expected:\n" + _infoAppRoomBean + "\n"
                  + " Found:\n" + _existingAppRoomBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7173856ec223878c8cf3ccd16aeaf163", "0efb9e1dcc1ec80faa7b7b56ccad5763");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws unless main-thread queries are allowed, because deleting rows and running VACUUM
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppRoomBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // AppRoomBean is the only observed table; no shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppRoomBean");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters required by the DAO are listed here so Room can check that each one was supplied
    // when the database was built.
    _typeConvertersMap.put(AppRoomDao.class, AppRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto migrations are defined, which matches the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public AppRoomDao dateDao() {
    // This is double-checked locking: the fast path reads without a lock, and the second check
    // under synchronized ensures only one AppRoomDaoImpl is ever created.
    if (_dateDao != null) {
      return _dateDao;
    } else {
      synchronized(this) {
        if(_dateDao == null) {
          _dateDao = new AppRoomDaoImpl(this);
        }
        return _dateDao;
      }
    }
  }
}
