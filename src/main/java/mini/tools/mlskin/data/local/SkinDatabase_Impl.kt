/*
 * Implements the Room database: it creates the open helper, builds the invalidation tracker and
 * supplies the DAO. At schema version 2 the open helper creates the single skin table and the Room
 * master table, then stores the identity hash. On open it checks the stored skin table against the
 * expected column set and hooks up invalidation tracking. A database at version 1 is brought to
 * version 2 by the SkinPriceMigration auto-migration. The DAO is built once per database instance,
 * the first time it is asked for.
 */
package mini.tools.mlskin.data.local

import app.skin.SkinDao
import app.skin.SkinDao_Impl
import app.skin.SkinPriceMigration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SkinDatabase_Impl : SkinDatabase() {

  /**
   * Default lazy is synchronized, so SkinDao_Impl is built on the first skinDao() call and that
   * one instance is reused after.
   */
  private val _skinDao by lazy {
    SkinDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version 2 here must equal the version that the 1-to-2 auto-migration below ends at.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The columns here must match the map in onValidateSchema by name, type, NOT NULL and
        // primary key, or the check fails when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `skin` (`id` TEXT NOT NULL, `identifier` TEXT, `name` TEXT, `publisher` TEXT, `publisherWebsite` TEXT, `trayImageUri` TEXT, `is_purchased` INTEGER, `is_installed` INTEGER, `price` REAL, `favorite_at` INTEGER, `download_id` INTEGER, `status` INTEGER, `total_bytes` INTEGER, `downloaded_bytes` INTEGER, `downloaded_at` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash stored here must equal the first hash passed to RoomOpenHelper below; Room
        // compares them when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aefa42e54a39b68e23502e7ba454760b')")
      }

      // Drops only the skin table; the master table is left alone.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `skin`")
        val _callbacks = this@SkinDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks have no work for this event; each one is only dereferenced
            _callback.javaClass
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@SkinDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks have no work for this event; each one is only dereferenced
            _callback.javaClass
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection;
        // registered callbacks get onOpen only after that.
        this@SkinDatabase_Impl.mDatabase = db
        this@SkinDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@SkinDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any FTS content-sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 15 matches the 15 columns put below.
        val _columnsskin = HashMap<String, TableInfo.Column>(15)
        // The id column is the only NOT NULL one and is at primary-key position 1; all the others
        // use 0, meaning not part of the key.
        _columnsskin.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("identifier", TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("publisherWebsite", TableInfo.Column("publisherWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("trayImageUri", TableInfo.Column("trayImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("is_purchased", TableInfo.Column("is_purchased", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("is_installed", TableInfo.Column("is_installed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("favorite_at", TableInfo.Column("favorite_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("download_id", TableInfo.Column("download_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("total_bytes", TableInfo.Column("total_bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("downloaded_bytes", TableInfo.Column("downloaded_bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsskin.put("downloaded_at", TableInfo.Column("downloaded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysskin = HashSet<TableInfo.ForeignKey>(0)
        val _indicesskin = HashSet<TableInfo.Index>(0)
        val _infoskin = TableInfo("skin", _columnsskin, _foreignKeysskin, _indicesskin)
        // Reads the table as it exists on disk. equals compares its columns, foreign keys and
        // indices, and here both of those sets are empty.
        val _existingskin = TableInfo.read(db, "skin")
        if (!_infoskin.equals(_existingskin)) {
          // A false result makes Room treat the open or migration as failed, and this message
          // shows the expected and found table side by side.
          return RoomOpenHelper.ValidationResult(false, "skin(mini.tools.mlskin.data.entity.SkinEntity).\n"
                  + " Expected:\n" + _infoskin + "\n"
                  + " Found:\n" + _existingskin)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "aefa42e54a39b68e23502e7ba454760b", "203536998f3fc05c6f28c79f54cf1719")
    // Uses the database name from config and this callback, so the factory's helper runs the
    // delegate above.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // There are no shadow or view tables, so only changes to skin are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "skin")
  }

  override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    // Covers the single schema step from 1 to 2.
    _autoMigrations.add(SkinPriceMigration(1, 2))
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty because no auto-migration needs a spec object.
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // SkinDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(SkinDao::class.java, emptyList())
    return _typeConvertersMap
  }

  override fun clearAllTables() {
    // Deletes all rows but keeps the table and its schema.
    openHelper.writableDatabase.execSQL("DELETE FROM `skin`")
  }

  /**
   * Always returns the one lazily built DAO instance.
   */
  override fun skinDao(): SkinDao = _skinDao
}
