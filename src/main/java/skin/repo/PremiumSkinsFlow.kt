/*
 * Emits the premium skin list from remote config once; an instance can be passed as the block of a
 * flow builder.
 */
package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumSkinsFlow(
    private val repo: SkinRepoImpl
) : suspend FlowCollector<List<SkinEntity>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SkinEntity>>) = with(collector) {
        emit(repo.remoteConfigRepo.getPremiumSkins())
    }
}
