package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.Flow
import mini.tools.mlskin.data.entity.DownloadInfo

/**
 * Skin catalog, selection and download state. The download, cancel and delete operations return
 * cold flows that do their work only when collected.
 */
interface SkinRepo {
    fun observeSelectedSkin(): Flow<SkinEntity?>
    fun observeSkinsCatalog(): Flow<List<SkinEntity>>
    fun observeDownloads(): Flow<List<SkinEntity>>
    fun observeSkinState(skinId: String): Flow<SkinState>
    fun observeDownloadProgress(skinId: String): Flow<Long>
    fun observeSkinDownload(skinId: String): Flow<DownloadInfo?>
    fun findSkinById(id: String): SkinListFlow
    suspend fun cacheSkins(skins: Array<SkinEntity>)
    fun downloadSkin(skin: SkinEntity): Flow<Long>
    fun cancelDownload(skin: SkinEntity): Flow<Unit>
    fun deleteSkin(skin: SkinEntity): Flow<Unit>
}
