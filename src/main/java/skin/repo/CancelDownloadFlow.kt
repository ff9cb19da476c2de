/*
 * Cancels the skin's queued download when it has download info, then saves the skin with that info
 * cleared and emits a single Unit once both steps finish.
 */
package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CancelDownloadFlow(
    private val skin: SkinEntity,
    private val repo: SkinRepoImpl
) : suspend FlowCollector<Unit>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) = with(collector) {
        skin.downloadInfo?.let {
            repo.skinDownloadService.cancelDownload(it.downloadId)
        }
        repo.skinDao.upsertSkins(skin.copy(downloadInfo = null))
        emit(Unit)
    }
}
