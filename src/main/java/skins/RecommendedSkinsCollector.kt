package skins

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import result.FlowBuilder
import result.ResultState

internal suspend fun SkinsViewModel.collectRecommendedSkins() {
    FlowBuilder
        .mapResult(skinRepo.getRecommendedSkins()) { skinUiModelMapper.toUiModels(it) }
        .flowOn(Dispatchers.IO)
        .collect { state ->
            setFailed(state is ResultState.Failure)
            state.onSuccess { skins.value = it }
            state.onFailure { reportError(it) }
        }
}
