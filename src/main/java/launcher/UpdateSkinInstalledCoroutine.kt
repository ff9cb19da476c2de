/*
 * Caches the launcher's current skin as installed, working on the IO dispatcher. run turns the
 * collector's suspend function into a flow, wraps it with asResult and collects it with a no-op
 * collector, so every result is discarded.
 */
package launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.asResult

class UpdateSkinInstalledCoroutine constructor(
    private val viewModel: LauncherViewModel
) {

    suspend fun run() {
        val collector = UpdateSkinInstalledCollector(viewModel)
        // flowOn moves only the upstream caching work to IO. Collection runs in the caller's
        // coroutine.
        flow(collector::collect).asResult().flowOn(Dispatchers.IO).collect(noOpCollector())
    }

    private class UpdateSkinInstalledCollector(private val viewModel: LauncherViewModel) {

        /**
         * Caches the current skin marked as installed, then emits once.
         */
        suspend fun collect(scope: FlowCollector<Unit>) {
            // Maps the UI model to its domain form, so the repository gets a domain object.
            val skinCollector = viewModel.skinUiModelMapper.toDomain(viewModel.getSkinState()).copy(
                isInstalled = true
            )
            viewModel.skinRepo.cacheSkins(skinCollector)
            scope.emit(Unit)
        }
    }

    private fun noOpCollector(): FlowCollector<Any?> = NoOpCollector

    // Results are ignored.
    private object NoOpCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) { }
    }
}
