/*
 * Marks the shown skin as purchased: a copy flagged purchased and non-empty is cached on IO, then
 * set on the LiveData and the skin state refreshed on Main; the flow is wrapped by asResultState
 * and its states are ignored.
 */
package skin.detail

import result.ResultState
import result.asResultState
import data.skin.SkinEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mini.tools.mlskin.presentation.model.SkinUiModel

internal suspend fun SkinDetailViewModel.markSkinPurchasedCoroutine() {
    asResultState(flow {
        val skinModel: SkinUiModel = skinModelLiveData.value ?: return@flow
        val purchasedSkin: SkinUiModel = skinModel.copy(isPurchased = true, isEmpty = false)
        val skinItem: SkinEntity = skinUiModelMapper.toDomain(purchasedSkin)
        skinRepo.cacheSkins(skinItem)

        // LiveData.value may only be set on the main thread, while the flow itself runs on IO.
        withContext(Dispatchers.Main) {
            skinModelLiveData.value = purchasedSkin
            updateSkinState()
        }

        emit(Unit)
    })
        .flowOn(Dispatchers.IO)
        .collect(MarkPurchasedSinkCollector)
}

private object MarkPurchasedSinkCollector : FlowCollector<ResultState<*>> {

    override suspend fun emit(result: ResultState<*>) {
    }
}
