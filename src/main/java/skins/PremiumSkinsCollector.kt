/*
 * Collects the repository's downloads stream, maps it to UI models upstream on Dispatchers.IO,
 * then for each state sets the failed flag before publishing skins or reporting the error.
 */
package skins

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import result.mapFlow
import result.ResultState

internal suspend fun SkinsViewModel.collectPremiumSkins() {
    skinRepo.observeDownloads()
        .mapFlow { skinUiModelMapper.toUiModels(it) }
        .flowOn(Dispatchers.IO)
        .collect { state ->
            setFailed(state is ResultState.Failure)
            state.onSuccess { skins.value = it }
            state.onFailure { reportError(it) }
        }
}
