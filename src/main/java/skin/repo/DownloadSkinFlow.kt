/*
 * Starts a download for one skin and records it. It first prunes the oldest files in the external
 * skins folder and deletes any old zip at the skin's target URI. It then enqueues the download,
 * saves the returned id in the skin's row and emits that id once.
 */
package skin.repo

import android.content.res.Resources
import androidx.core.net.toFile
import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector
import mini.tools.mlskin.data.entity.DownloadInfo

internal class DownloadSkinFlow(
    private val skin: SkinEntity,
    private val repo: SkinRepoImpl
) : suspend FlowCollector<Long>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) = with(collector) {
        // A skin without a publisher website cannot be downloaded, so the flow fails before any
        // file is touched.
        val repository = skin.publisherWebsite ?: throw Resources.NotFoundException()
        val context = repo.applicationContext
        context.getExternalFilesDir("skins")?.let { dir ->
            // Remove the oldest files once 100 or more are cached
            try {
                dir.listFiles()
                    ?.takeIf { it.size >= 100 }
                    ?.sortedBy { it.lastModified() }
                    ?.toMutableList()
                    ?.run {
                        // Deletes the oldest files until fewer than 100 remain, so 105 files
                        // become 99; any error here is ignored and the download still proceeds.
                        while (this.size >= 100) {
                            this[0].delete()
                            removeAt(0)
                        }
                    }
            } catch (e: Exception) {
            }
        }
        val uri = skin.getZipUri(context)
        (uri.toFile()?.takeIf { it.exists() })?.let { it.delete() }
        val downloadId = repo.skinDownloadService.enqueueDownload(uri, repository, skin.name.orEmpty())
        // Keeps the earlier downloadedAt when the skin already had download info, so starting
        // again does not reset it.
        val downloadInfo = DownloadInfo(
            downloadId = downloadId,
            status = 1,
            downloadedBytes = 0L,
            totalBytes = 0L,
            downloadedAt = skin.downloadInfo?.downloadedAt ?: System.currentTimeMillis()
        )
        repo.skinDao.upsertSkins(skin.copy(downloadInfo = downloadInfo))
        emit(downloadId)
    }
}
