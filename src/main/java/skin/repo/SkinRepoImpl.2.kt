package skin.repo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import skin.download.SkinDownloadService
import skin.download.SkinPackApi
import app.ui.UiHelper
import com.google.gson.Gson
import common.asRepositoryFlow
import db.SkinDao
import fh.h0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import mlskintools.configrefinebangbang.modskininjector.R
import data.skin.ApiResponse
import data.skin.SkinEntity
import java.io.File

class SkinRepoImpl(
    private val applicationContext: Context,
    private val remoteConfigRepo: SkinConfig,
    private val skinApiService: SkinPackApi,
    private val skinDownloadService: SkinDownloadService,
    private val skinDao: SkinDao
) : SkinRepo {

    /**
     * The premium check is made once, when the flow is built, not on each emission.
     */
    override fun observeDownloadProgress(id: String) =
        asRepositoryFlow(
            ObserveProgressFlow(
                skinDao.getSkinById(id).distinctUntilChanged(),
                this,
                getFavoriteIds().contains(id)
            )
        )

    override fun observeDownloads() =
        asRepositoryFlow(flow(PremiumSkinsFlow(this)))

    override fun observeSkinsCatalog() =
        asRepositoryFlow(flow(RecommendedSkinsFlow(this)))

    override suspend fun cacheSkins(skins: Array<SkinEntity>) {
        skinDao.insertSkins(*skins)
    }

    override fun observeSkinDownload(id: String) =
        asRepositoryFlow(flow(GetSkinsContinuation(id, this)))

    override fun deleteSkin(skin: SkinEntity) =
        asRepositoryFlow(flow(CancelDownloadFlow(skin, this)))

    override fun downloadSkin(skin: SkinEntity) =
        asRepositoryFlow(flow(DownloadSkinFlow(skin, this)))

    override fun findSkinById(type: String): SkinListFlow {
        // Only "Favorites" and "Downloaded" select a DAO query, and any other type emits one empty
        // list.
        val flow = when {
            type == "Favorites" -> skinDao.observeFavorites()
            type == "Downloaded" -> skinDao.observeDownloaded()
            else -> flowOf(emptyList())
        }
        return SkinListFlow(flow.distinctUntilChanged(), this)
    }

    override fun observeSelectedSkin() =
        asRepositoryFlow(h0_2(ObserveDownloadSkins(this), skinDao.observeSkins().distinctUntilChanged()))

    override fun observeSkinState(query: String) =
        asRepositoryFlow(flow<List<SkinEntity>> {
            // A blank query keeps every skin. Otherwise a skin matches when its category name or
            // its own name contains the query, ignoring case.
            val matchAll = query.isBlank()
            val allSkins = arrayListOf<SkinEntity>()
            val pendingSkins = getFavoriteIds().toHashSet()
            val packList = try {
                withTimeout(remoteConfigRepo.apiTimeoutMillis) {
                    skinApiService.getSkinSearch()
                }
            } catch (error: Throwable) {
                val params = hashMapOf(
                    "type" to "Search",
                    "message" to (error.message ?: "Unknown error")
                )
                val adManager = UiHelper.getAdManager(applicationContext)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                adManager.getLogger().logEvent(bundle, "on_get_skins_from_remote_error")
                loadSkinListFromAssets(this@SkinRepoImpl, "Search")
            }

            // Null data or a null stickerPack adds nothing, so the emitted list may be empty.
            packList.data?.forEach { category ->
                category.stickerPack?.let { skins ->
                    val matchedSkins = skins.mapNotNull { skin ->
                        val matches =
                            matchAll ||
                                category.categoryName?.contains(query, true) == true ||
                                skin.name?.contains(query, true) == true

                        if (!matches) {
                            null
                        } else {
                            // Removing from the set means a fileName repeated across categories is
                            // priced at 160.0 only once.
                            if (pendingSkins.remove(skin.fileName)) {
                                skin.price = 160.0
                            }
                            skin.id = skin.fileName
                            skin
                        }
                    }
                    allSkins.addAll(matchedSkins)
                }
            }

            emit(allSkins.toList())
        })

    override fun cancelDownload(skin: SkinEntity) =
        asRepositoryFlow(flow<Unit> {
            // The zip is deleted before the row loses its downloadPath, and a missing file is
            // skipped.
            File(skin.getZipUri(applicationContext).path.toString()).takeIf { it.exists() }?.delete()
            skinDao.updateSkins(skin.copy(downloadPath = null))
            emit(Unit)
        })

    /**
     * Returns the ids of the premium skins in the remote config, queried again on each call.
     */
    fun getFavoriteIds(): ArrayList<String> {
        val ids = arrayListOf<String>()
        remoteConfigRepo.getPremiumSkins().forEach {
            ids.add(it.id)
        }
        return ids
    }

    companion object {
        /**
         * Mutates the entities in place: id becomes fileName, and each premium id prices only the
         * first skin with that fileName, because it is removed once matched. An empty list skips
         * the config read.
         */
        fun markFavorites(repo: SkinRepoImpl, skins: List<SkinEntity>): List<SkinEntity> {
            if (skins.isEmpty()) {
                return skins
            }

            val pending = repo.getFavoriteIds().toHashSet()
            return skins.map { skin ->
                if (pending.remove(skin.fileName)) {
                    skin.price = 160.0
                }
                skin.id = skin.fileName
                skin
            }
        }

        // Reads the bundled "<fileName>.json" asset; throws the network error when no connection is available.
        private fun loadSkinListFromAssets(repo: SkinRepoImpl, fileName: String): ApiResponse {
            val manager = repo.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = manager?.activeNetworkInfo
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                throw Exception(repo.applicationContext.getString(R.string.network_error_message))
            }

            val reader = repo.applicationContext.assets
                .open("$fileName.json")
                .bufferedReader()

            return Gson().fromJson(reader.use { it.readText() }, ApiResponse::class.java)
        }
    }
}
