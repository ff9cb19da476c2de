package mini.tools.mlskin.data.local

import app.skin.SkinDao
import app.skin.SkinDao_Impl
import app.skin.SkinPriceMigration
import app.tasks2.d_2
import app.tasks2.i_2
import app.tasks2.u_2

class SkinDatabase_Impl : SkinDatabase() {

  /**
   * Built on the first skinDao() call and then reused, so this database hands out a single DAO
   * instance.
   */
  private val _skinDao by lazy {
    SkinDao_Impl(this)
  }

  override fun e(config: d_2): o1.c_2 {
    val _openCallback = u_2(config, object : u_2.a_2(2) {
      override fun a(db: p1.c_2) {
        // This column list must stay in step with the expected columns in f(). Any difference
        // fails validation when the database opens.
        db.X("CREATE TABLE IF NOT EXISTS `skin` (`id` TEXT NOT NULL, `identifier` TEXT, `name` TEXT, `publisher` TEXT, `publisherWebsite` TEXT, `trayImageUri` TEXT, `is_purchased` INTEGER, `is_installed` INTEGER, `price` REAL, `favorite_at` INTEGER, `download_id` INTEGER, `status` INTEGER, `total_bytes` INTEGER, `downloaded_bytes` INTEGER, `downloaded_at` INTEGER, PRIMARY KEY(`id`))")
        db.X("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Keep this hash identical to the first hash passed to the open callback below.
        db.X("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aefa42e54a39b68e23502e7ba454760b')")
      }

      override fun b(db: p1.c_2) {
        // Drops the skin table with all its rows; nothing here copies data out first.
        db.X("DROP TABLE IF EXISTS `skin`")
        val _callbacks = this@SkinDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks have no work for this event; each one is only dereferenced
            _callback.javaClass
          }
        }
      }

      override fun c(db: p1.c_2) {
        val _callbacks = this@SkinDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks have no work for this event; each one is only dereferenced
            _callback.javaClass
          }
        }
      }

      override fun d(db: p1.c_2) {
        // The open database is stored before k(db) and the callbacks run, so both can reach it
        // through this instance.
        this@SkinDatabase_Impl.a = db
        this@SkinDatabase_Impl.k(db)
        val _callbacks = this@SkinDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.a(db)
          }
        }
      }

      override fun e(db: p1.c_2) {
        m1.b_2.a(db)
      }

      // Reads the live skin table and compares it with the expected layout. A mismatch returns
      // false with both layouts in the message.
      override fun f(db: p1.c_2): u_2.b_2 {
        val _columnsskin = HashMap<String, m1.c_2.a_2>(15)
        // Only id differs from the other columns here, matching its NOT NULL and PRIMARY KEY in
        // the CREATE statement.
        _columnsskin.put("id", m1.c_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsskin.put("identifier", m1.c_2.a_2(0, "identifier", "TEXT", null, false, 1))
        _columnsskin.put("name", m1.c_2.a_2(0, "name", "TEXT", null, false, 1))
        _columnsskin.put("publisher", m1.c_2.a_2(0, "publisher", "TEXT", null, false, 1))
        _columnsskin.put("publisherWebsite", m1.c_2.a_2(0, "publisherWebsite", "TEXT", null, false, 1))
        _columnsskin.put("trayImageUri", m1.c_2.a_2(0, "trayImageUri", "TEXT", null, false, 1))
        _columnsskin.put("is_purchased", m1.c_2.a_2(0, "is_purchased", "INTEGER", null, false, 1))
        _columnsskin.put("is_installed", m1.c_2.a_2(0, "is_installed", "INTEGER", null, false, 1))
        _columnsskin.put("price", m1.c_2.a_2(0, "price", "REAL", null, false, 1))
        _columnsskin.put("favorite_at", m1.c_2.a_2(0, "favorite_at", "INTEGER", null, false, 1))
        _columnsskin.put("download_id", m1.c_2.a_2(0, "download_id", "INTEGER", null, false, 1))
        _columnsskin.put("status", m1.c_2.a_2(0, "status", "INTEGER", null, false, 1))
        _columnsskin.put("total_bytes", m1.c_2.a_2(0, "total_bytes", "INTEGER", null, false, 1))
        _columnsskin.put("downloaded_bytes", m1.c_2.a_2(0, "downloaded_bytes", "INTEGER", null, false, 1))
        _columnsskin.put("downloaded_at", m1.c_2.a_2(0, "downloaded_at", "INTEGER", null, false, 1))
        // No foreign keys or indices are expected, so adding either to the table means adding it
        // here too.
        val _foreignKeysskin = HashSet<Nothing>(0)
        val _indicesskin = HashSet<Nothing>(0)
        val _infoskin = m1.c_2("skin", _columnsskin, _foreignKeysskin, _indicesskin)
        val _existingskin = m1.c_2.a(db, "skin")
        if (!_infoskin.equals(_existingskin)) {
          return u_2.b_2(false, "skin(mini.tools.mlskin.data.entity.SkinEntity).\n"
                  + " Expected:\n" + _infoskin + "\n"
                  + " Found:\n" + _existingskin)
        }
        return u_2.b_2(true, null)
      }
    }, "aefa42e54a39b68e23502e7ba454760b", "203536998f3fc05c6f28c79f54cf1719")
    val _sqliteConfig = o1.c_2.b_2(config.a, config.b, _openCallback, false)
    val _helper = config.c.a(_sqliteConfig)
    return _helper
  }

  override fun d(): i_2 {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return i_2(this, _shadowTablesMap, _viewTables, "skin")
  }

  override fun f(map: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations = mutableListOf<Any>()
    // There is only one automatic migration step, from version 1 to 2.
    _autoMigrations.add(SkinPriceMigration(1, 2))
    return _autoMigrations
  }

  override fun h(): Set<Class<Any>> {
    return HashSet<Class<Any>>()
  }

  override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SkinDao::class.java, emptyList())
    return _typeConvertersMap
  }

  override fun skinDao(): SkinDao = _skinDao
}
