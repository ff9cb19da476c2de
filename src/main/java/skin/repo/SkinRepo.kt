/*
 * Declares the skin repository contract. The observe methods return flows of ResultState-wrapped
 * skin lists or a single skin, and the download, cancel and delete actions also report through
 * ResultState flows. cacheSkins suspends and accepts any number of skins.
 */
package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.Flow
import result.ResultState

interface SkinRepo {
    fun observeSelectedSkin(): Flow<ResultState<List<SkinEntity>>>
    fun observeSkinsCatalog(): Flow<ResultState<List<SkinEntity>>>
    fun observeDownloads(): Flow<ResultState<List<SkinEntity>>>
    fun observeSkinState(query: String): Flow<ResultState<List<SkinEntity>>>
    fun observeDownloadProgress(id: String): Flow<ResultState<SkinEntity?>>
    fun observeSkinDownload(id: String): Flow<ResultState<List<SkinEntity>>>
    fun findSkinById(id: String): SkinListFlow
    suspend fun cacheSkins(vararg skins: SkinEntity)
    fun downloadSkin(skin: SkinEntity): Flow<ResultState<Long>>
    fun cancelDownload(skin: SkinEntity): Flow<ResultState<Unit>>
    fun deleteSkin(skin: SkinEntity): Flow<ResultState<Unit>>
}
