/*
 * Backs the home screen with LiveData for recommended skins, menu items and the coin count. Skins
 * start as five placeholder entries flagged empty. When the trending switch in the config is on,
 * they are replaced by up to ten mapped catalog skins, collected on the IO dispatcher in
 * viewModelScope. Menu items start from a fixed list and are merged once in init with items loaded
 * from the config; a failure there is logged and the fixed list is kept. Initializers run in
 * declaration order, so asyncMenuItems and menuItems must stay above the init block that reads
 * them.
 */
package home

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coins.CoinRepo
import app.core.AppContextHolder
import app.home.model.HomeUiModel
import result.ResultState
import result.mapFlow
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinUiModelMapper
import app.startup.CoinSuggestionViewModel
import data.skin.HomeMenuType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import analytics.AnalyticsLogger
import kotlin.random.Random

/**
 * ViewModel for the Home screen: recommended skins, menu items and coins.
 */
class HomeViewModel(
    private val skinRepository: SkinRepo,
    private val skinUiModelMapper: SkinUiModelMapper,
    private val remoteConfigRepository: SkinConfig,
    homeUiModelMapper: InstalledSkinMapper,
    coinRepo: CoinRepo,
) : CoinSuggestionViewModel() {

    // Five placeholder skins with random colors until the recommended ones arrive
    val skinsLiveData: MutableLiveData<List<SkinUiModel>> =
        MutableLiveData(
            List(5) {
                // Each placeholder gets its own random id, so no two share one.
                val id = UUID.randomUUID().toString()
                // Alpha 255 makes the color opaque, and nextInt(256) draws each channel from 0 to
                // 255 inclusive.
                val color = Color.argb(
                    255,
                    Random.nextInt(256),
                    Random.nextInt(256),
                    Random.nextInt(256),
                )
                // isEmpty = true marks the entry as a placeholder; its text fields are empty
                // strings and its optional fields are null.
                SkinUiModel(id, "", null, "", "", "", "", color, null, null, false, false, isEmpty = true, price = null)
            }
        )
    /**
     * It stays false whenever trending is off, even though the five placeholders make the list
     * non-empty.
     */
    val hasSkins: LiveData<Boolean> = skinsLiveData.map { skins -> remoteConfigRepository.isHomeTrendingEnabled() && skins.isNotEmpty() }

    // Static menu items
    val menuItems: MutableLiveData<ArrayList<HomeUiModel>> = MutableLiveData(
        arrayListOf(
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_skin_pack),
                "https://drive.google.com/uc?export=download&id=1fMTIrhClqMJ-Pw0SR2bmiarYK4Z3mDIn",
                "skin_pack",
                false,
            ),
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_latest_skins),
                "https://drive.google.com/uc?export=download&id=1qNbBDwObWOW_nnLxYRy9xESwtUiKaNYx",
                "New",
                false,
            ),
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_premium_skins),
                "https://drive.google.com/uc?export=download&id=1xuKUqAfUJ_hx58DE5moasZbEfiYLTClB",
                "Premium",
                false,
            ),
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_original_skins),
                "https://drive.google.com/uc?export=download&id=1mFUkmlJznqlcathUuX6SseM_OD0Fxzjz",
                "Original",
                false,
            ),
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_fix_bug),
                "https://drive.google.com/uc?export=download&id=1pFcE-yXAg6cBeIFBXoZJWZtc0aZ7ZjHA",
                "Bug",
                false,
            ),
            HomeUiModel(
                UUID.randomUUID().toString(),
                HomeMenuType.FUNCTION,
                homeUiModelMapper.context.getString(R.string.home_recommend),
                "https://drive.google.com/uc?export=download&id=1hUcgcuD6VEPhPhdPj45J6Cu0H_S7kW9w",
                "Recommended",
                false,
            ),
        ),
    )

    // Configured menu items; null when none are available or loading them fails
    private val asyncMenuItems = try {
        // This runs once during construction. The chain maps config items to UI models and turns
        // an empty result into null, so the merge falls back to the static items.
        homeUiModelMapper.remoteConfigRepo
            .getHomeMenuItems()
            .let(homeUiModelMapper::toUiModels)
            .takeIf { it.isNotEmpty() }
            ?.let { ArrayList(it) }
    } catch (e: Throwable) {
        // Any error while loading or mapping is logged under its own event and not rethrown, so
        // construction continues.
        AnalyticsLogger.logError(
            AppContextHolder.instance!!,
            "on_get_home_menu_items_error",
            e
        )
        // Null makes mergeItems return the static list unchanged.
        null
    }
    /**
     * Walks the static items back to front and inserts at index 0 each one whose type and name
     * match no merged entry. Example: static [A,B,C] with async [B,X] inserts C and then A, giving
     * [A,C,B,X].
     */
    private fun mergeItems(async: ArrayList<HomeUiModel>?, static: ArrayList<HomeUiModel> ): ArrayList<HomeUiModel> {
        // The copy leaves asyncMenuItems unmodified; with null input the static list itself is
        // returned, not a copy.
        val merged = async?.let { ArrayList(it) } ?: return static
        static.reversed().forEach { s ->
            val exists = merged.any { a ->
                a.type == s.type && a.name == s.name
            }
            // Inserting in reverse order keeps the static order, and the check also sees static
            // items already inserted, so duplicates among them are added only once.
            if (!exists) merged.add(0, s)
        }
        return merged
    }
    // Configured items with missing static ones put in front; static items alone when none are configured
    init {
        // menuItems.value was set by its initializer just above, so it is non-null here; the
        // merged list replaces it once.
        menuItems.value = mergeItems(async = asyncMenuItems, static = menuItems.value!!)
        // Trending is read only here; with it off, the placeholders stay and no catalog is
        // collected.
        if (remoteConfigRepository.isHomeTrendingEnabled()) {
            viewModelScope.launch {
                skinRepository.observeSkinsCatalog()
                    .mapFlow { skinUiModelMapper.toUiModels(it) }
                    .flowOn(Dispatchers.IO)
                    .collect { skinResult ->
                        setLoading(skinResult is ResultState.Loading)
                        // Only the first ten mapped skins are shown, and the first success
                        // replaces the placeholders.
                        skinResult.onSuccess { skinsLiveData.value = it.take(10) }
                        // Failures go to ErrorLogger, which logs them under the recommended-skins
                        // error event.
                        skinResult.onFailure(ErrorLogger)
                    }
            }
        }
        // Selected-skin results are collected for the ViewModel's lifetime, but
        // DownloadMapsEmitter discards each one.
        viewModelScope.launch {
            skinRepository.observeSelectedSkin()
                .flowOn(Dispatchers.IO)
                .collect(DownloadMapsEmitter)
        }
    }
    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    val coins: LiveData<Int> = coinRepo.coins.asLiveData()
}
