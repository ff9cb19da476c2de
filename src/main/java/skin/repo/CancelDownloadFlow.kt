package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

private class CancelDownloadFlow(
    private val skin: SkinEntity,
    private val repo: SkinRepoImpl
) {
    /**
     * Cancels the active download if one exists, then stores the skin with downloadInfo cleared
     * and emits once.
     */
    suspend operator fun FlowCollector<Unit>.invoke() {
        skin.downloadInfo?.let {
            repo.skinDownloadService.cancel(it.downloadId)
        }
        repo.skinDao.upsertSkins(skin.copy(downloadInfo = null))
        emit(Unit)
    }
}
