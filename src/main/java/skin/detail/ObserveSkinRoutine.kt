/*
 * Streams download progress for skinId on the IO dispatcher, maps entities to UI models, and
 * passes successful results to DownloadStateHandler.
 */
package skin.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import result.mapFlow as mapAsResult

internal suspend fun SkinDetailViewModel.observeSkin(skinId: String): Unit =
    skinRepo.observeDownloadProgress(skinId)
        .flowOn(Dispatchers.IO)
        .mapAsResult { entity -> entity?.let { skinMapper.toUiModel(it) } }
        .collect { result ->
            result.onSuccess(DownloadStateHandler(this, skinId))
        }
