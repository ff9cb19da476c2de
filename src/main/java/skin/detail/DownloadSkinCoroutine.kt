/*
 * Starts a skin download: the shown skin is mapped to an entity and cached through the repository
 * on IO, then its download flow is collected, with progress sent to the view model and errors to
 * DownloadErrorHandler.
 */
package skin.detail

import result.ResultState
import result.onError
import result.onProgress
import data.skin.SkinEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import mini.tools.mlskin.presentation.model.SkinUiModel

internal suspend fun SkinDetailViewModel.downloadSkinCoroutine() {
    val skinModel: SkinUiModel = skinModelLiveData.value ?: return
    val skinItem: SkinEntity = skinUiModelMapper.toDomain(skinModel)

    // Caching finishes before the download starts, since withContext suspends until its block
    // returns.
    withContext(Dispatchers.IO) {
        skinRepo.cacheSkins(skinItem)
    }

    skinRepo.downloadSkin(skinItem)
        .flowOn(Dispatchers.IO)
        .collect(DownloadSkinCollector(this, skinItem))
}

private class DownloadSkinCollector constructor(
    private val viewModel: SkinDetailViewModel,
    private val skinItem: SkinEntity
) : FlowCollector<ResultState<*>> {

    override suspend fun emit(result: ResultState<*>) {
        result.onProgress(UpdateDownloadProgress(viewModel))
        result.onError(DownloadErrorHandler(viewModel, skinItem))
    }
}
