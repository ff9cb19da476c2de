/*
 * Declares the coroutine reads and writes of the skin table; SkinDao_Impl runs each write in a
 * Room transaction and each read as a Flow driven by table invalidation.
 */
package app.skin

import data.skin.SkinEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the skin table. Inserts replace a row with the same id; the flows emit again
 * on every change to the table.
 */
interface SkinDao {
    suspend fun insertSkins(vararg skins: SkinEntity)
    suspend fun upsertSkins(skin: SkinEntity)
    suspend fun updateSkins(skin: SkinEntity)
    /**
     * Emits null while no row has the id, and emits again whenever the table changes.
     */
    fun getSkinById(id: String): Flow<SkinEntity?>
    fun observeSkins(): Flow<List<SkinEntity>>
    fun observeFavorites(): Flow<List<SkinEntity>>
    fun observeDownloaded(): Flow<List<SkinEntity>>
}
