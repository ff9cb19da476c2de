/*
 * Loads a list of skin UI models for one category and exposes it as LiveData, which starts out as
 * ten placeholders with random opaque colours. The init block picks a repository flow by
 * `skinType`, maps each result to UI models off the main thread, and collects it in
 * `viewModelScope`. Each emission updates the failed flag, replaces the list on success, or passes
 * the error to `reportError`. `reportError` sets a user-facing error and logs an analytics event
 * holding the category and the failure message.
 */
package skins

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import app.skin.data.SkinUiModelMapper
import app.core.AppContextHolder
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.tools.mlskin.presentation.model.SkinUiModel
import mlskintools.configrefinebangbang.modskininjector.R
import result.ResultState
import result.asResult
import result.mapFlow as mapResult
import analytics.AnalyticsBuilder
import app.startup.CoinSuggestionViewModel

/**
 * `skinType` chooses which repository flow feeds `skins`, and `query` is read only for the
 * "Search" type.
 */
class SkinsViewModel(
    private val skinType: String,
    private val query: String?,
    internal val skinRepo: SkinRepo,
    internal val skinUiModelMapper: SkinUiModelMapper,
    internal val remoteConfigRepo: SkinConfig
) : CoinSuggestionViewModel() {

    // Ten placeholder items with random colours as the initial value
    val skins = MutableLiveData(
        List(10) {
            SkinUiModel(
                id = UUID.randomUUID().toString(),
                name = "",
                thumbnailUrl = null,
                trayIconName = "",
                trayImageUrl = "",
                packageNameLast8Digits = "",
                contentImageUrl = "",
                backgroundColor = Color.argb(
                    255,
                    Random.nextInt(256),
                    Random.nextInt(256),
                    Random.nextInt(256)
                ),
                null,
                null,
                false,
                false,
                true,
                price = null
            )
        }.filterNotNull()
    )

    /**
     * Runs once at construction and starts a single collector, which stops when `viewModelScope`
     * is cancelled.
     */
    init {
        // Matching is exact and case-sensitive, so any other string falls through to
        // `observeSkinDownload`.
        when (skinType) {
            "Search" -> {
                viewModelScope.launch {
                    // A null query is searched as an empty string.
                    skinRepo.observeSkinState(query ?: "").mapResult {
                        skinUiModelMapper.toUiModels(it)
                    }.flowOn(Dispatchers.IO).collect {
                        // This runs before the success and failure branches on every emission, so
                        // a success after a failure sets the flag back to false.
                        setFailed(it is ResultState.Failure)
                        it.onSuccess { skins.value = it }
                        it.onFailure { reportError(it) }
                    }
                }
            }
            "Recommended" -> {
                viewModelScope.launch {
                    collectRecommendedSkins()
                }
            }
            "Downloaded", "Favorites" -> {
                viewModelScope.launch {
                    // The category name itself ("Downloaded" or "Favorites") is passed as the
                    // lookup key, and `asResult` wraps the plain flow in `ResultState`.
                    skinRepo.findSkinById(skinType).asResult().mapResult {
                        skinUiModelMapper.toUiModels(it)
                    }.flowOn(Dispatchers.IO).collect {
                        setFailed(it is ResultState.Failure)
                        it.onSuccess { skins.value = it }
                        it.onFailure { reportError(it) }
                    }
                }

            }
            "Premium" -> {
                viewModelScope.launch {
                    collectPremiumSkins()
                }
            }
            else -> {
                viewModelScope.launch {
                    // The raw `skinType` string is the key for this flow.
                    skinRepo.observeSkinDownload(skinType).mapResult {
                        skinUiModelMapper.toUiModels(it)
                    }.flowOn(Dispatchers.IO).collect {
                        setFailed(it is ResultState.Failure)
                        it.onSuccess { skins.value = it }
                        it.onFailure { reportError(it) }
                    }
                }
            }
        }
    }

    /**
     * Sets the error and logs an analytics event, in that order.
     */
    @Suppress("DEPRECATION")
    internal fun reportError(e: Throwable?) {
        setError(AppContextHolder.context!!.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            // With an active or connecting network the error carries no message; only when there
            // is no connectivity service or no active network does it get the network error text.
            if (connectivityManager != null && networkInfo != null && networkInfo.isConnectedOrConnecting) {
                Throwable()
            } else {
                Throwable(AppContextHolder.context!!.getString(R.string.network_error_message))
            }
        })

        val params = hashMapOf(
            "type" to skinType,
            "message" to (e?.message ?: "Unknown error")
        )
        val analytics = AnalyticsBuilder(AppContextHolder.context!!).build()
        val bundle = Bundle()
        // Copies the params into the `Bundle` as string extras under the same keys.
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.getLogger().logEvent(bundle, "on_get_skins_error")
    }
}
