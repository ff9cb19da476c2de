/*
 * Cancels a download by deleting the shown skin: the UI model is mapped to an entity and the
 * repository's delete flow runs on the IO dispatcher.
 */
package skin.detail

import result.ResultState
import data.skin.SkinEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import mini.tools.mlskin.presentation.model.SkinUiModel

internal suspend fun SkinDetailViewModel.cancelDownloadSkinCoroutine() {
    val skinModel: SkinUiModel = skinModelLiveData.value ?: return
    val skinItem: SkinEntity = skinUiModelMapper.toDomain(skinModel)
    skinRepo.deleteSkin(skinItem)
        .flowOn(Dispatchers.IO)
        .collect(CancelDownloadCollector)
}

/**
 * Ignores each emitted state; collecting just drives the delete flow to its end.
 */
private object CancelDownloadCollector : FlowCollector<ResultState<*>> {

    override suspend fun emit(result: ResultState<*>) {
    }
}
