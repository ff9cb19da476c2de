/*
 * Fetches recommended skins from remote config, passes them through SkinRepoImpl.markFavorites and
 * emits the result as the flow's only value.
 */
package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedSkinsFlow(
    private val repo: SkinRepoImpl
) : suspend FlowCollector<List<SkinEntity>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SkinEntity>>) = with(collector) {
        emit(SkinRepoImpl.markFavorites(repo, repo.remoteConfigRepo.getRecommendedSkins()))
    }
}
