package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

private class RecommendedSkinsFlow(
    private val repo: SkinRepoImpl
) {
    suspend operator fun FlowCollector<List<SkinEntity>>.invoke() {
        // Emits one snapshot, passed through repo.markFavorites first, and completes.
        emit(repo.markFavorites(repo.remoteConfigRepo.getRecommendedSkins()))
    }
}
