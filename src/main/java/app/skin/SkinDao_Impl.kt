/*
 * Implements SkinDao over Room. Two statement adapters bind a SkinEntity's fifteen columns through
 * one shared binder, and every write runs in a transaction on Room's write path. Every read hands
 * a freshly acquired query to a query object, which owns it, inside a Flow that re-runs on each
 * change to the skin table.
 */
package app.skin

import android.app.DownloadManager
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import data.skin.SkinEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The query objects are raw Callables, so each one is cast to Callable<List<SkinEntity>> before
 * Room receives it.
 */
@Suppress("UNCHECKED_CAST")
class SkinDao_Impl(@JvmField val db: RoomDatabase) : SkinDao {

  private val __insertionAdapterOfSkin = object : EntityInsertionAdapter<SkinEntity>(db) {
    // These fifteen columns must stay in the order of the list in bindSkin, because each list
    // position plus one is the placeholder it fills.
    override fun createQuery() = "INSERT OR REPLACE INTO `skin` (`id`,`identifier`,`name`,`publisher`,`publisherWebsite`,`trayImageUri`,`is_purchased`,`is_installed`,`price`,`favorite_at`,`download_id`,`status`,`total_bytes`,`downloaded_bytes`,`downloaded_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: SkinEntity) = bindSkin(stmt, value)
  }

  private val __updateAdapterOfSkin = object : EntityDeletionOrUpdateAdapter<SkinEntity>(db) {
    override fun createQuery() = "UPDATE OR ABORT `skin` SET `id` = ?,`identifier` = ?,`name` = ?,`publisher` = ?,`publisherWebsite` = ?,`trayImageUri` = ?,`is_purchased` = ?,`is_installed` = ?,`price` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?"

    override fun bind(stmt: SupportSQLiteStatement, value: SkinEntity) {
      bindSkin(stmt, value)
      // Placeholders 1 to 15 take the new values, the id among them, so placeholder 16 repeats the
      // id for the WHERE clause.
      stmt.bindString(16, value.id)
    }
  }

  private fun bindSkin(stmt: SupportSQLiteStatement, value: SkinEntity) {
    // An absent nested info makes its columns NULL: a skin with no downloadInfo binds NULL to
    // placeholders 11 to 15.
    val columns = listOf(value.id, value.identifier, value.name, value.publisher, value.publisherWebsite,
      value.trayImageUri, value.isPurchased, value.isInstalled, value.price, value.favoriteInfo?.favoriteAt,
      value.downloadInfo?.downloadId, value.downloadInfo?.status, value.downloadInfo?.totalBytes,
      value.downloadInfo?.downloadedBytes, value.downloadInfo?.downloadedAt)
    columns.forEachIndexed { i, column ->
      when (column) {
        null -> stmt.bindNull(i + 1)
        is String -> stmt.bindString(i + 1, column)
        is Boolean -> stmt.bindLong(i + 1, if (column) 1 else 0)
        is Double -> stmt.bindDouble(i + 1, column)
        else -> stmt.bindLong(i + 1, (column as Number).toLong())
      }
    }
  }

  private suspend fun write(block: () -> Unit) {
    CoroutinesRoom.execute(db, true, Callable {
      db.beginTransaction()
      try {
        // If block throws, the transaction is never marked successful, so endTransaction rolls it
        // back and no rows change.
        block()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    })
  }

  /**
   * All skins go in one transaction, so a failure part-way leaves none of them inserted.
   */
  override suspend fun insertSkins(vararg skins: SkinEntity) = write { __insertionAdapterOfSkin.insert(skins) }

  override suspend fun upsertSkins(skin: SkinEntity) = write { __insertionAdapterOfSkin.insert(skin) }

  /**
   * The statement is UPDATE OR ABORT with WHERE id, so a skin whose id has no row changes nothing.
   */
  override suspend fun updateSkins(skin: SkinEntity) = write { __updateAdapterOfSkin.handle(skin) }

  override fun getSkinById(id: String): Flow<SkinEntity?> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM skin WHERE id = ?", 1)
    _statement.bindString(1, id)
    // Reuses the list query, and the Flow keeps only the first row.
    return CoroutinesRoom.createFlow(db, false, arrayOf("skin"), SkinsQuery(this, _statement) as Callable<List<SkinEntity>>)
      .map { it.firstOrNull() }
  }

  override fun observeSkins(): Flow<List<SkinEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM skin", 0)
    return CoroutinesRoom.createFlow(db, false, arrayOf("skin"), SkinsQuery(this, _statement) as Callable<List<SkinEntity>>)
  }

  override fun observeFavorites(): Flow<List<SkinEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM skin WHERE favorite_at IS NOT NULL ORDER BY favorite_at DESC", 0)
    return CoroutinesRoom.createFlow(db, false, arrayOf("skin"), FavoriteSkinsQuery(this, _statement) as Callable<List<SkinEntity>>)
  }

  override fun observeDownloaded(): Flow<List<SkinEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM skin WHERE status = ? ORDER BY downloaded_at DESC", 1)
    // Returns only rows whose status equals DownloadManager's successful status, with the most
    // recent downloaded_at first.
    _statement.bindLong(1, DownloadManager.STATUS_SUCCESSFUL.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("skin"), DownloadedSkinsQuery(this, _statement) as Callable<List<SkinEntity>>)
  }
}
