package skin.repo

import data.skin.SkinEntity
import kotlinx.coroutines.flow.FlowCollector

private class PremiumSkinsFlow(
    private val repo: SkinRepoImpl
) {
    suspend operator fun FlowCollector<List<SkinEntity>>.invoke() {
        // Emits one snapshot and completes. There is no favorites step here, unlike recommended
        // skins.
        emit(repo.remoteConfigRepo.getPremiumSkins())
    }
}
