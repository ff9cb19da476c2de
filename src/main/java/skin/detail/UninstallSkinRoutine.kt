/*
 * Converts the current skin model to its domain form and collects the repository's cancel flow on
 * the IO dispatcher, routing each result to the shared handlers.
 */
package skin.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import result.ResultState

internal suspend fun SkinDetailViewModel.uninstallSkin(): Unit {
        // With no current model nothing is cancelled.
        val input = skinModel.value ?: return
        val skin = with(skinMapper) { input.toDomain() }
        // Uninstalling goes through cancelDownload; success refreshes and failure goes to
        // setError.
        return skinRepo.cancelDownload(skin)
            .flowOn(Dispatchers.IO)
            .collect { result: ResultState<Unit> ->
                result.onSuccess(RefreshSignalHandler(this@uninstallSkin))
                result.onFailure(ErrorHandler(this@uninstallSkin))
            }
    }
