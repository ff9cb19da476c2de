/*
 * Passes each list from an upstream flow of skins through SkinRepoImpl.markFavorites before
 * handing it to the collector, re-collecting the upstream on each collect call.
 */
package skin.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import data.skin.SkinEntity

class SkinListFlow(
    private val upstream: Flow<List<SkinEntity>>,
    private val repo: SkinRepoImpl
) : Flow<List<SkinEntity>> {

    override suspend fun collect(collector: FlowCollector<List<SkinEntity>>) {
        upstream.collect(SkinListCollector(collector, repo))
    }

    private class SkinListCollector<T>(
        private val downstream: FlowCollector<List<SkinEntity>>,
        private val repo: SkinRepoImpl
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast holds because the upstream is typed as a flow of skin lists.
            @Suppress("UNCHECKED_CAST") val skins = value as List<SkinEntity>
            // Each emit waits for the downstream collector, so lists arrive in upstream order.
            downstream.emit(SkinRepoImpl.markFavorites(repo, skins))
        }
    }
}
