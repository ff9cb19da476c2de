/*
 * Flips the favorite mark on the current skin and saves it through the repository on the IO
 * dispatcher; the wrapped result is collected and discarded.
 */
package skin.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mini.tools.mlskin.data.entity.FavoriteInfo
import result.asResult

internal suspend fun SkinDetailViewModel.toggleFavorite(): Unit =
    flow {
        // Without a current model the flow ends with nothing saved.
        val model = skinModel.value ?: return@flow
        val domain = with(skinMapper) { model.toDomain() }
        val updated = domain.copy(
            favoriteInfo = if (domain.favoriteInfo == null) FavoriteInfo(System.currentTimeMillis()) else null
        )
        skinRepo.cacheSkins(updated)
        emit(Unit)
    }
        .asResult()
        .flowOn(Dispatchers.IO)
        .collect { }
